/*
 * Drives a tuning experiment that runs every parameter configuration, repeated a chosen number of
 * times, each as a separate Measurement JVM. init reads the settings interactively. Logger then
 * either writes a header or checks the earlier run's settings and reports how many measurements it
 * already finished, so an interrupted run resumes where it stopped. Subclasses fill
 * parameter_ranges in initParameters, and ExperimentDescriptor expands those ranges into
 * configurations. Each child is waited on under the per-test timeout; at the end node processes
 * and temp files are removed from all hosts over ssh, and makeStream is shared with
 * ResultsProcessing.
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

public abstract class TimeoutConcurrencyExperiment
{
    /**
     * Filled by the subclass in initParameters; its ranges decide the configurations and the value
     * of measurementsRequired.
     */
    protected final List<ParameterRange> parameter_ranges = new ArrayList<>();
    private ExperimentDescriptor experiment_descriptor;
    private final Logger logger;
    private int number_of_hosts;
    private int hosts_threshold;
    private int repetitions;
    private Duration timeout;
    private String host_name_root;
    private int host_name_index_start;
    /**
     * Counts every position visited in this run, whether skipped or measured, so it matches the
     * 0-based index in the full sequence of measurements.
     */
    private int measurements_completed;
    /**
     * Read from the log on resume; positions below it are skipped.
     */
    private int measurements_previously_completed;
    private int measurements_required;
    /**
     * Reading of Duration.elapsed() taken when measuring starts; it is the base for the progress
     * estimate.
     */
    private Duration start_time;
    private Credentials credentials = null;
    private final ProcessManager process_manager;
    private String output_file_name = null;
    private String error_file_name = null;
    private TimeoutExecutor timeout_executor;

    public TimeoutConcurrencyExperiment( final String[] args ) throws IOException
    {
        // The redirect file names are taken from args here, but the streams are only swapped
        // later, in setRedirects.
        initRedirects( args );

        logger = new Logger();
        process_manager = new HostDescriptor().getProcessManager();
    }

    /**
     * Runs a script on the local host that uses ssh to reach every experiment host in parallel and
     * kills, with signal 9, any process whose command line contains NodeServer's class name. It
     * blocks until every host has finished, and it accepts only Linux as the local platform. Hosts
     * are numbered from the start index, so root "node", start 3 and two hosts give node3 and
     * node4.
     */
    public static void killRunningProcesses( final String host_name_root, final int host_name_index_start, final int number_of_hosts ) throws Exception
    {
        System.out.println( "killing running processes..." );

        Set<String> host_names = new HashSet<String>();

        // Hosts are named root + start to root + (start + n - 1), as in the measurements.
        for( int i = host_name_index_start; i < host_name_index_start + number_of_hosts; i++ ) {
            host_names.add( host_name_root + i );
        }

        HostDescriptor local_host_descriptor = new HostDescriptor();

        if( !local_host_descriptor.getPlatform().getName().equals( "Linux" ) )
        {
            throw new UnsupportedPlatformException( "Method uses 'pkill' command which is only supported on Linux" );
        }

        StringBuilder builder = new StringBuilder();

        builder.append( "NODES=(" );

        // Set order is unspecified, which does not matter because all hosts are handled at once.
        for( String host_name : host_names )
        {
            builder.append( "\"" + host_name + "\" " );
        }

        builder.append( ")\n" );
        // The script uses bash array syntax. Each ssh runs in a background subshell, and the final
        // wait holds the script until all of them end, so waitFor returns only after every host.
        builder.append( "for NODE in \"${NODES[@]}\"\n" );
        builder.append( "do\n" );
        builder.append( "( ssh $NODE \"pkill -9 -f '" );
        builder.append( NodeServer.class.getName() );
        builder.append( "'\" ) &\n" );
        builder.append( "done\n" );
        builder.append( "wait\n" );

        final ProcessDescriptor process_descriptor = new ProcessDescriptor().command( builder.toString() );
        local_host_descriptor.getProcessManager().runProcess( process_descriptor ).waitFor();

        System.out.println( "done" );
    }

    /**
     * Same parallel ssh scheme as killRunningProcesses, but it removes entries under /tmp whose
     * names start with madface and contain NodeServer's class name; this method has no platform
     * check.
     */
    public static void cleanupTempFiles( final String host_name_root, final int host_name_index_start, final int number_of_hosts ) throws Exception
    {
        System.out.println( "cleaning up temp files..." );

        Set<String> host_names = new HashSet<String>();

        for( int i = host_name_index_start; i < host_name_index_start + number_of_hosts; i++ ) {
            host_names.add( host_name_root + i );
        }

        HostDescriptor local_host_descriptor = new HostDescriptor();

        StringBuilder builder = new StringBuilder();

        builder.append( "NODES=(" );

        for( String host_name : host_names )
        {
            builder.append( "\"" + host_name + "\" " );
        }

        builder.append( ")\n" );
        builder.append( "for NODE in \"${NODES[@]}\"\n" );
        builder.append( "do\n" );
        builder.append( "( ssh $NODE \"rm -rf /tmp/madface*" );
        builder.append( NodeServer.class.getName() );
        builder.append( "*\" ) &\n" );
        builder.append( "done\n" );
        builder.append( "wait\n" );

        final ProcessDescriptor process_descriptor = new ProcessDescriptor().command( builder.toString() );
        local_host_descriptor.getProcessManager().runProcess( process_descriptor ).waitFor();

        System.out.println( "done" );
    }

    /**
     * Creates the file if it is absent and opens it for appending, so repeated runs add to
     * redirected output and CSV files instead of overwriting them.
     */
    public static PrintStream makeStream( final String file_name ) throws IOException
    {
        File file = new File( file_name );

        if( !file.exists() ) {
            file.createNewFile();
        }

        return new PrintStream( new FileOutputStream( file, true ) );
    }

    protected abstract void initParameters();

    /**
     * init reads every setting and sets measurements_previously_completed before output is
     * redirected. Nothing is measured once the log already holds measurements_required results,
     * and the footer is written only after a run that measured.
     */
    protected void doExperiment() throws Exception
    {
        init();
        setRedirects();

        if( measurements_previously_completed < measurements_required )
        {
            // The logger stays closed while measurements run; doMeasurement opens it only briefly
            // to record a failure, and it is reopened below for the footer.
            logger.close();

            doMeasurements();

            logger.open();
            logger.logFooter();
        }
    }

    /**
     * args[0] names the error file and args[1] the output file; when an argument is missing, that
     * stream is left unchanged.
     */
    private void initRedirects( final String[] args )
    {
        if( args.length > 0 )
        {
            error_file_name = args[0];
        }

        if( args.length > 1 )
        {
            output_file_name = args[1];
        }
    }

    private void setRedirects()
    {
        try
        {
            if( output_file_name != null )
            {
                System.setOut( makeStream( output_file_name ) );
            }

            if( error_file_name != null )
            {
                System.setErr( makeStream( error_file_name ) );
            }
        }
        catch( IOException e )
        {
            // Failing to open either file goes to ErrorHandling.hardExceptionError.
            ErrorHandling.hardExceptionError( e, "Can't open file" );
        }
    }

    /**
     * Repetitions form the outer loop and configurations the inner one, so each repetition covers
     * every configuration before the next repetition starts.
     */
    private void doMeasurements() throws Exception
    {
        start_time = Duration.elapsed();

        for( int repetition = 1; repetition <= repetitions; repetition++ )
        {
            for( Configuration configuration : experiment_descriptor.getConfigurations() )
            {
                // Resume check: with 10 measurements previously completed, the first 10 positions
                // are skipped, yet the counter still advances past them.
                if( measurements_completed >= measurements_previously_completed )
                {
                    doMeasurement( repetition, configuration );
                }

                measurements_completed++;
            }
        }

        // Finally, clean up any lingering node processes and temp files
        killRunningProcesses( host_name_root, host_name_index_start, number_of_hosts );
        cleanupTempFiles( host_name_root, host_name_index_start, number_of_hosts );
    }

    private void doMeasurement( final int repetition, final Configuration configuration ) throws Exception
    {
        // All settings reach the child as one JSON argument; the measurement number is 1-based,
        // hence the +1.
        final String args_as_json = Measurement.serializeArgs( number_of_hosts, hosts_threshold, measurements_completed + 1, repetition, host_name_root, host_name_index_start, timeout, configuration, credentials, output_file_name, error_file_name );
        final ProcessDescriptor process_descriptor = new JavaProcessDescriptor().classToBeInvoked( Measurement.class ).args( args_as_json );

        System.out.println( ">>>>> before measurement" );
        final Process p = process_manager.runProcess( process_descriptor );

        // Wait with a timeout
        System.out.println( ">>>>> waiting for measurement" );

        // The child's waitFor runs on timeout_executor, which is bounded by the per-test timeout
        // read in initTimeout.
        try
        {
            timeout_executor.executeWithTimeout( new Callable<Void>()
            {
                @Override
                public Void call() throws Exception
                {
                    p.waitFor();
                    System.out.println( ">>>>> measurement completed" );
                    return null;
                }
            } );
        }
        catch( Throwable t )
        {
            // Log failed result
            logger.open();
            // Anything thrown while waiting is stored as a failed Result carrying the exception
            // text; this method logs no successful results.
            logger.logResult( new Result( measurements_completed + 1, configuration, timeout, repetition, new Date(), Logger.getText( t ) ) );
            logger.close();
        }

        // The child is destroyed whether the wait ended normally or by throwing, so it cannot keep
        // running into the next measurement.
        p.destroy();
        reportProgress();
    }

    /**
     * initParameters must run before initConfigurations, which reads parameter_ranges.
     * initExperiment must run before initLogger, which compares those settings with the earlier
     * run's.
     */
    private void init() throws IOException, JDOMException, InconsistentSettingsException
    {
        initExperiment();
        initLogger();
        initCredentials();
        initParameters();
        initConfigurations();
    }

    private void initExperiment()
    {
        initNumberOfHosts();
        initNumberOfRepetitions();
        initHostNameRoot();
        initTimeout();
    }

    /**
     * Repetitions times the number of values in each range; 3 repetitions over ranges of 2 and 3
     * values give 3 × 2 × 3 = 18.
     */
    private int measurementsRequired()
    {
        int count = repetitions;

        for( ParameterRange parameter_range : parameter_ranges )
        {
            count *= parameter_range.getValues().length;
        }

        return count;
    }

    private void reportProgress()
    {
        long elapsed_so_far = Duration.elapsed( start_time ).getLength( TimeUnit.MILLISECONDS );
        // Divides the time spent by the measurements done in this run, where the +1 counts the
        // current one, because measurements_completed advances only after doMeasurement returns.
        // With 10 previously completed, a counter of 12 and 90 s elapsed, each takes 90000 / 3 =
        // 30000 ms.
        long average_time_per_measurement = elapsed_so_far / ( measurements_completed - measurements_previously_completed + 1 );
        long now = Duration.elapsed().getLength( TimeUnit.MILLISECONDS );
        // The remaining count leaves out the current measurement; with 20 required and a counter
        // of 12 that is 7, which adds 210000 ms to the current reading.
        long projected_finish_time = now + ( average_time_per_measurement * ( measurements_required - measurements_completed - 1 ) );

        System.out.println( "Projected finish: " + new Date( projected_finish_time ) );
    }

    private void initLogger() throws IOException, JDOMException, InconsistentSettingsException
    {
        // An existing log means a resume: the settings are checked against the logged ones and the
        // completed count is read from it. Otherwise a new header is written and the count stays
        // 0.
        if( logger.logFileExists() )
        {
            logger.checkSettingsConsistentWithPreviousRun( number_of_hosts, hosts_threshold, repetitions, host_name_root, timeout );
            measurements_previously_completed = logger.countMeasurementsCompleted();
        }
        else
        {
            logger.logHeader( "Initial Madface configuration experiment", number_of_hosts, hosts_threshold, repetitions, host_name_root, timeout );
        }
    }

    private void initConfigurations()
    {
        experiment_descriptor = ExperimentDescriptor.allCombinations( parameter_ranges );
        measurements_required = measurementsRequired();
    }

    private void initNumberOfHosts()
    {
        number_of_hosts = Input.readInt( "Enter desired number of hosts: " );
        hosts_threshold = Input.readInt( "Enter minimum number of responding hosts: " );
    }

    private void initNumberOfRepetitions()
    {
        repetitions = Input.readInt( "Enter number of repetitions: " );
    }

    private void initHostNameRoot()
    {
        host_name_root = Input.readLine( "Enter host name root: " );
        host_name_index_start = Input.readInt( "Enter host name index start: " );
    }

    private void initTimeout()
    {
        // The timeout is entered in whole minutes, and the executor built from it enforces that
        // limit on each measurement.
        timeout = new Duration( Input.readInt( "Enter per-test timeout in minutes: " ), TimeUnit.MINUTES );
        timeout_executor = TimeoutExecutor.makeTimeoutExecutor( 1, timeout, true, true, "experiment executor" );
    }

    private void initCredentials() throws IOException
    {
        credentials = new Credentials( true );
    }
}
