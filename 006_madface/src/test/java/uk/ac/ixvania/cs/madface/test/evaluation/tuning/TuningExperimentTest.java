/*
 * Runs the tuning experiment, the single measurement and the results processing, then checks the
 * files they leave in the working folder. The experiment reads its settings from standard input,
 * so each run is fed a scripted set of answers. The log is read back through Logger to count and
 * inspect results. The hosts file written by the ssh stub shows which hosts were cleaned up. setUp
 * deletes all three files so that each test starts with an empty log, and tearDown puts back the
 * standard input that runExperiment2 replaced.
 */
package uk.ac.ixvania.cs.madface.test.evaluation.tuning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import uk.ac.ixvania.cs.nds.madface.Configuration;
import uk.ac.ixvania.cs.nds.madface.Credentials;
import uk.ac.ixvania.cs.nds.madface.ParameterValue;
import uk.ac.ixvania.cs.nds.util.Duration;

/**
 * The tuning commands, run in target/ (the working folder of this module's tests), where the log
 * and the results table are written.
 */
public class TuningExperimentTest {

    private static final File LOG = new File(Logger.LOG_FILE_NAME);
    private static final File TABLE = new File("initial_experiment.csv");
    /** Written by src/test/bin/ssh, one line a host it was asked to reach. */
    private static final File SSH_HOSTS = new File("ssh_hosts.log");

    /**
     * Kept so that tearDown can restore standard input. Without it, later tests would read from a
     * drained byte stream.
     */
    private final InputStream original_in = System.in;

    @Before
    public void setUp() {
        // The experiment resumes from an existing log, so a log left behind by an earlier test
        // would change the counts checked here.
        LOG.delete();
        TABLE.delete();
        SSH_HOSTS.delete();
    }

    @After
    public void tearDown() {
        System.setIn(original_in);
    }

    @Test
    public void experimentMeasuresEveryCombinationOnceAndResumesFromItsLog() throws Exception {

        // Each line answers one prompt, in order. The same string is reused for the second run so
        // that its settings match the log.
        String answers = "2\n1\n1\ntuning-test-host-\n3\n1\nalice\nsecret\n";
        runExperiment2(answers);
        // Processes are killed and temp files removed on the hosts measured, 3 and 4.
        assertEquals(Arrays.asList("tuning-test-host-3", "tuning-test-host-3", "tuning-test-host-4", "tuning-test-host-4"),
                Files.readAllLines(SSH_HOSTS.toPath()).stream().sorted().collect(Collectors.toList()));

        // Nine results with nine distinct configurations and no errors means every combination was
        // measured exactly once and none failed.
        List<Result> results = new Logger().getResults();
        assertEquals(9, results.size());
        assertEquals(9, results.stream().map(Result::getConfiguration).distinct().count());
        for (Result result : results) {
            assertNull(result.getError());
        }

        // A second run with matching settings finds all nine measurements already in the log, and
        // the count is still 9 afterwards, so nothing was repeated.
        runExperiment2(answers);
        assertEquals(9, new Logger().countMeasurementsCompleted());

        // Answers that differ in the first and fifth lines must be rejected with
        // InconsistentSettingsException before anything is measured. The log must still hold nine
        // completed measurements.
        try {
            runExperiment2("3\n1\n1\ntuning-test-host-\n0\n1\nalice\nsecret\n");
            fail("ran against a log with other settings");
        } catch (InconsistentSettingsException e) {
            assertEquals(9, new Logger().countMeasurementsCompleted());
        }
    }

    @Test
    public void measurementPastItsTimeoutIsLoggedAsFailed() throws Exception {

        Configuration configuration = new Configuration(Arrays.asList(new ParameterValue("state_wait_delay", 1)));
        Credentials credentials = new Credentials("{\"user_name\":\"alice\",\"password\":\"secret\"}");
        // The timeout is one second, so the run below is cut off and logged as a failure, not left
        // to wait.
        Duration timeout = new Duration(1, TimeUnit.SECONDS);

        // Three hosts must run, of two.
        Measurement.main(new String[] {Measurement.serializeArgs(2, 3, 1, 1, "tuning-test-host-", 0, timeout, configuration, credentials, null, null)});

        // The log was emptied in setUp, so index 0 is the single result that this run logged.
        Result result = new Logger().getResults().get(0);
        // Passing the error text as the assertion message shows the actual failure if the prefix
        // does not match.
        assertTrue(result.getError(), result.getError().startsWith("java.util.concurrent.TimeoutException: 2 of 3 hosts running"));
        assertEquals(configuration, result.getConfiguration());
        // getLength rounds down, so this checks the logged duration in whole seconds against the
        // one-second timeout.
        assertEquals(1, result.getDuration().getLength(TimeUnit.SECONDS));
    }

    @Test
    public void resultsProcessingWritesOneColumnPerConfiguration() throws Exception {

        Logger logger = new Logger();
        Duration timeout = new Duration(1, TimeUnit.MINUTES);
        // The header is written before any result, as the log is read back in that order.
        logger.logHeader("test", 2, 1, 2, "tuning-test-host-", timeout);
        Configuration configuration = new Configuration(Arrays.asList(new ParameterValue("a", 5), new ParameterValue("b", 7)));
        // Two repetitions of one configuration, lasting 3 s and 6 s.
        for (int repetition = 1; repetition <= 2; repetition++) {
            logger.logResult(new Result(repetition, configuration, timeout, repetition, new Date(), new Duration(repetition * 3, TimeUnit.SECONDS)));
        }

        ResultsProcessing.main(new String[0]);

        // One configuration gives one value column, and every row ends in a comma. The rows are a
        // first row, one row per parameter with its value, then one row per repetition with its
        // duration in seconds, 3 then 6.
        assertEquals(Arrays.asList(",1,", "a,5,", "b,7,", ",3,", ",6,"), Files.readAllLines(TABLE.toPath()));
    }

    private static void runExperiment2(String answers) throws Exception {

        // Replaced before main runs so that the experiment's prompts read the scripted answers.
        // tearDown undoes this.
        System.setIn(new ByteArrayInputStream(answers.getBytes()));
        TimeoutConcurrencyExperiment2.main(new String[0]);
    }
}
