/*
 * Runs a resumable series of measurements for every combination of the parameter ranges a subclass
 * supplies, repeated a given number of times. Run settings come from interactive input: host
 * count, responding-host threshold, repetitions, host name root and start index, and per-test
 * timeout. The logger's file lets a later run continue where an earlier one stopped, once the
 * settings are checked against it. Each measurement runs as a separate Java process invoking
 * Measurement, with its arguments serialized to JSON, and is waited on through a single timeout
 * executor. When the loop ends, NodeServer processes are killed and their temp files removed on
 * every host by a bash script that reaches the hosts over ssh.
 */
package uk.ac.ixvania.cs.madface.test.evaluation.tuning;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.jdom.JDOMException;

import uk.ac.ixvania.cs.nds.madface.Configuration;
import uk.ac.ixvania.cs.nds.madface.Credentials;
import uk.ac.ixvania.cs.nds.madface.HostDescriptor;
import uk.ac.ixvania.cs.nds.madface.JavaProcessDescriptor;
import uk.ac.ixvania.cs.nds.madface.ProcessDescriptor;
import uk.ac.ixvania.cs.nds.madface.ProcessManager;
import uk.ac.ixvania.cs.nds.madface.exceptions.UnsupportedPlatformException;
import uk.ac.ixvania.cs.nds.util.Duration;
import uk.ac.ixvania.cs.nds.util.ErrorHandling;
import uk.ac.ixvania.cs.nds.util.Input;
import uk.ac.ixvania.cs.nds.util.TimeoutExecutor;
import uk.ac.ixvania.cs.stachord.servers.NodeServer;

/**
 *
 * This class gathers performance data for a range of timeout and concurrency parameter values.
 *
 *
 */
public abstract class TimeoutConcurrencyExperiment {
    
    /**
     * Filled by the subclass in initParameters. The product of the value counts of these ranges,
     * times repetitions, gives measurements_required; for example, ranges with 3 and 4 values and
     * 5 repetitions need 60 measurements.
     */
    protected final List<ParameterRange> parameter_ranges = new ArrayList<ParameterRange>();
    
    private ExperimentDescriptor experiment_descriptor;
    private final Logger logger;
    
    private int number_of_hosts;
    private int hosts_threshold;
    private int repetitions;
    private Duration timeout;
    
    private String host_name_root;
    private int host_name_index_start;
    
    /**
     * Counts every configuration position visited in this run, including positions skipped because
     * an earlier run already measured them.
     */
    private int measurements_completed;
    /**
     * Read from the existing log file in initLogger, and zero when the log is new; positions below
     * this count are skipped.
     */
    private int measurements_previously_completed;
    private int measurements_required;
    
    /**
     * Set when doMeasurements starts and used by reportProgress to average the time taken per
     * measurement in this run.
     */
    private Duration start_time;
    
    private Credentials credentials = null;
    
    private final ProcessManager process_manager;
    private String output_file_name = null;
    private String error_file_name = null;

    private TimeoutExecutor timeout_executor;
    
    /**
     * args[0], if present, names the error file and args[1] the output file. Streams are only
     * redirected later, in doExperiment after init, so anything init prints still reaches the
     * original console.
     */
    public TimeoutConcurrencyExperiment(final String[] args) throws IOException {
        
        initRedirects(args);
        
        logger = new Logger();       
        process_manager = new HostDescriptor().getProcessManager();
    }
    
    /**
     * Can be used to kill all running instances of NodeServer on the given hosts.
     * 
     */
    public static void killRunningProcesses(final String host_name_root, final int host_name_index_start, final int number_of_hosts) throws Exception {
        
        System.out.println("killing running processes...");
        
        // A set drops duplicate names; if number_of_hosts is zero or negative, the bash array is
        // empty and the loop does nothing.
        final Set<String> host_names = new HashSet<String>();
        // Names run from root+start to root+(start+number_of_hosts-1), e.g. root "node", start 0
        // and 3 gives node0, node1, node2.
        for (int i = host_name_index_start; i < host_name_index_start + number_of_hosts; i++) {
            host_names.add(host_name_root + i);
        }
        
        final HostDescriptor local_host_descriptor = new HostDescriptor();
        
        // Only the local platform is checked, although pkill runs on each remote host.
        if (!local_host_descriptor.getPlatform().getName().equals("Linux")) {
            throw new UnsupportedPlatformException("Method uses 'pkill' command which is only supported on Linux");
        }
        
        final StringBuilder builder = new StringBuilder();
        
        builder.append("NODES=("); // bash array syntax
        for (final String host_name: host_names) {
            builder.append("\"" + host_name  + "\" ");
        }
        builder.append(")\n");
        builder.append("for NODE in \"${NODES[@]}\"\n");
        builder.append("do\n");
        // Each ssh runs in a background subshell, so all hosts are contacted in parallel; the
        // final wait and the Java waitFor block until every one has returned. pkill -f matches
        // against the full command line, so any process started with the NodeServer class name is
        // force-killed.
        builder.append("( ssh $NODE \"pkill -9 -f '");
        builder.append(NodeServer.class.getName());
        builder.append("'\" ) &\n");
        builder.append("done\n");
        builder.append("wait\n");
        
        final ProcessDescriptor process_descriptor = new ProcessDescriptor().command(builder.toString());
        
        local_host_descriptor.getProcessManager().runProcess(process_descriptor).waitFor();
        
        System.out.println("done");
    }
    /**
     * Removes NodeServer temp files under /tmp on each of the given hosts.
     */
    public static void cleanupTempFiles(final String host_name_root, final int host_name_index_start, final int number_of_hosts) throws Exception {
        
        System.out.println("cleaning up temp files...");
        
        final Set<String> host_names = new HashSet<String>();
        for (int i = host_name_index_start; i < host_name_index_start + number_of_hosts; i++) {
            host_names.add(host_name_root + i);
        }
        
        final HostDescriptor local_host_descriptor = new HostDescriptor();
        final StringBuilder builder = new StringBuilder();
        
        builder.append("NODES=("); // bash array syntax
        for (final String host_name: host_names) {
            builder.append("\"" + host_name  + "\" ");
        }
        builder.append(")\n");
        builder.append("for NODE in \"${NODES[@]}\"\n");
        builder.append("do\n");
        // The glob sits inside the quoted ssh command, so it is expanded on the remote host, not
        // locally.
        builder.append("( ssh $NODE \"rm -rf /tmp/madface*");
        builder.append(NodeServer.class.getName());
        builder.append("*\" ) &\n");
        builder.append("done\n");
        builder.append("wait\n");
        
        final ProcessDescriptor process_descriptor = new ProcessDescriptor().command(builder.toString());
        local_host_descriptor.getProcessManager().runProcess(process_descriptor).waitFor();
        
        System.out.println("done");
    }

    /**
     * Opens in append mode, so output from a resumed run is added after what earlier runs wrote.
     */
    public static PrintStream makeStream(final String file_name) throws IOException {
        
        final File file = new File(file_name);
        if (! file.exists()) {
            file.createNewFile();
        }
        
        return new PrintStream(new FileOutputStream(file, true));
    }
    
    /**
     * Override to configure parameter ranges.
     */
    protected abstract void initParameters();
    
    /**
     * The logger stays closed while measurements run and is opened only to write a failed result;
     * the footer is written only when this run had work left to do.
     */
    protected void doExperiment() throws Exception {
        
        init();        
        
        setRedirects();
        
        if (measurements_previously_completed < measurements_required) {
            logger.close();
            
            doMeasurements();
            
            logger.open();
            logger.logFooter();
        }
    }

    private void initRedirects(final String[] args) {

        if (args.length > 0) {
            error_file_name = args[0];
        }
        if (args.length > 1) {
            output_file_name = args[1];
        }
    }

    private void setRedirects() {

        try {
            if (output_file_name != null) {
                System.setOut(makeStream(output_file_name));
            }
            if (error_file_name != null) {
                System.setErr(makeStream(error_file_name));
            }
        } catch (final IOException e) {
            ErrorHandling.hardExceptionError(e, "Can't open file");
        }
    }

    private void doMeasurements() throws Exception {

        start_time = Duration.elapsed();
        
        // Repetition is the outer loop and configuration the inner one. Resuming depends on this
        // order staying fixed: with 3 configurations, 2 repetitions and 4 measurements done
        // before, all of repetition 1 and the first configuration of repetition 2 are skipped, and
        // only the last two run.
        for (int repetition = 1; repetition <= repetitions; repetition++) {
            for (final Configuration configuration: experiment_descriptor.getConfigurations()) {
                if (measurements_completed >= measurements_previously_completed) {
                    doMeasurement(repetition, configuration);
                }
                measurements_completed++;
            }
        }
        
        // Cleanup happens once, after all measurements, not between them.
        killRunningProcesses(host_name_root, host_name_index_start, number_of_hosts);
        cleanupTempFiles(host_name_root, host_name_index_start, number_of_hosts);
    }

    private void doMeasurement(final int repetition, final Configuration configuration) throws Exception {

        // measurements_completed has not yet been incremented for this position, so the number
        // passed is 1-based.
        final String args_as_json = Measurement.serializeArgs(
                number_of_hosts, 
                hosts_threshold, 
                measurements_completed + 1, 
                repetition, 
                host_name_root, 
                host_name_index_start, 
                timeout, 
                configuration, 
                credentials,
                output_file_name,
                error_file_name);
        
        final ProcessDescriptor process_descriptor = 
            new JavaProcessDescriptor()
            .classToBeInvoked(Measurement.class)
            .args(args_as_json);
    
        System.out.println(">>>>> before measurement");
        
        final Process p = process_manager.runProcess(process_descriptor);
        
        System.out.println(">>>>> waiting for measurement");
        
        try {
            
            // The wait for the child process runs under the configured timeout; a timeout or any
            // exception from the wait lands in the catch below.
            timeout_executor.executeWithTimeout(new Callable<Void>() {
                
                @Override
                public Void call() throws Exception {
                    p.waitFor();
                    System.out.println(">>>>> measurement completed");
                    return null;
                }}
            );
            
        } catch (final Throwable t) {
                // a timeout or a failure while waiting for the measurement process.
            logger.open();
            // The failure is written as a result for this measurement number, so the log count
            // includes it when a later run resumes.
            logger.logResult(new Result(measurements_completed + 1, configuration, timeout, repetition, new Date(), Logger.getText(t)));
            logger.close();
        }
        
        // Called whether or not the process finished, so a timed-out process does not keep running
        // into the next measurement.
        p.destroy();
        
        // Called before the loop increments measurements_completed, which is why reportProgress
        // adds 1 to measurements_completed when counting measurements done.
        reportProgress();
    }
    
    /**
     * initExperiment must come first, because initLogger checks or logs the settings it reads;
     * initParameters must precede initConfigurations, which reads parameter_ranges.
     */
    private void init() throws IOException, JDOMException, InconsistentSettingsException {
        
        initExperiment();
        initLogger();
        initCredentials();
        
        initParameters();
        initConfigurations();
    }

    private void initExperiment() {

        initNumberOfHosts();
        initNumberOfRepetitions();
        initHostNameRoot();
        initTimeout();
    }
    
    /**
     * Starts from repetitions and multiplies by the size of each range; with no ranges the result
     * is just repetitions.
     */
    private int measurementsRequired() {
        
        int count = repetitions;
        
        for (final ParameterRange parameter_range: parameter_ranges) {
            count = count * parameter_range.getValues().length;
        }
        
        return count;
    }

    private void reportProgress() {

        final long elapsed_so_far = Duration.elapsed(start_time).getLength(TimeUnit.MILLISECONDS);
        // The measurements done in this run include the current one, so the divisor is at least 1.
        // For example, with 10 done before and measurements_completed at 12, three measurements
        // have run; 90000 ms elapsed gives 30000 ms each.
        final long average_time_per_measurement = elapsed_so_far / (measurements_completed - measurements_previously_completed + 1);
        final long now = Duration.elapsed().getLength(TimeUnit.MILLISECONDS);
        // Continuing the example, with 60 required, 60 - 12 - 1 = 47 remain after the current one,
        // adding 47 × 30000 = 1410000 ms to the current reading.
        final long projected_finish_time = now + (average_time_per_measurement * (measurements_required - measurements_completed - 1));
        
        System.out.println("Projected finish: " + new Date(projected_finish_time));
    }

    private void initLogger() throws IOException, JDOMException, InconsistentSettingsException {        

        // On resume, a settings mismatch with the earlier run raises
        // InconsistentSettingsException, so one log never mixes different settings.
        if (logger.logFileExists()) {
            logger.checkSettingsConsistentWithPreviousRun(number_of_hosts, hosts_threshold, repetitions, host_name_root, timeout);
            measurements_previously_completed = logger.countMeasurementsCompleted();
        }
        else {
            // A new log gets a header recording the settings, which later runs compare against.
            logger.logHeader("Initial Madface configuration experiment", number_of_hosts, hosts_threshold, repetitions, host_name_root, timeout);
        }
    }
    
    private void initConfigurations() {
        
        experiment_descriptor = ExperimentDescriptor.allCombinations(parameter_ranges);
        measurements_required = measurementsRequired();
    }

    private void initNumberOfHosts() {
        
        number_of_hosts = Input.readInt("Enter desired number of hosts: ");
        hosts_threshold = Input.readInt("Enter minimum number of responding hosts: ");
    }
    
    private void initNumberOfRepetitions() {
        
        repetitions = Input.readInt("Enter number of repetitions: ");
    }
    
    private void initHostNameRoot() {
        
        host_name_root = Input.readLine("Enter host name root: ");
        host_name_index_start = Input.readInt("Enter host name index start: ");
    }
    
    private void initTimeout() {
        final int timeout_in_minutes = Input.readInt("Enter per-test timeout in minutes: ");
        timeout = new Duration(timeout_in_minutes, TimeUnit.MINUTES);
        // Created once here and reused for every measurement in doMeasurement.
        timeout_executor = TimeoutExecutor.makeTimeoutExecutor(1, timeout, true, true, "experiment executor");
    }
    
    private void initCredentials() throws IOException {
        
        credentials = new Credentials(true);
    }
}
