/*
 * Runs the experiment with two values for each of six parameters: status_check_thread_count,
 * ssh_check_thread_count, deploy_check_thread_count, ssh_check_thread_timeout,
 * scanner_min_cycle_time and state_wait_delay. That gives 2^6 = 64 configurations per repetition,
 * so 3 repetitions need 192 measurements. main passes the error and output file arguments to the
 * base class and calls doExperiment.
 */
package uk.ac.ixvania.cs.madface.test.evaluation.tuning;

import java.io.IOException;

public class TimeoutConcurrencyExperiment1 extends TimeoutConcurrencyExperiment
{
    private static final ParameterRange STATUS_CHECK_THREAD_RANGE     = new ParameterRange( "status_check_thread_count", new int[]{5,20} );
    private static final ParameterRange SSH_CHECK_THREAD_RANGE         = new ParameterRange( "ssh_check_thread_count", new int[]{5,20} );
    private static final ParameterRange DEPLOY_CHECK_THREAD_RANGE      = new ParameterRange( "deploy_check_thread_count", new int[]{5,20} );
    private static final ParameterRange SSH_CHECK_TIMEOUT_RANGE        = new ParameterRange( "ssh_check_thread_timeout", new int[]{15,30} );
    private static final ParameterRange SCANNER_MIN_CYCLE_RANGE        = new ParameterRange( "scanner_min_cycle_time", new int[]{2,10} );
    private static final ParameterRange STATE_WAIT_DELAY_RANGE         = new ParameterRange( "state_wait_delay", new int[]{1,10} );

    public static void main( final String[] args ) throws Exception
    {
        TimeoutConcurrencyExperiment experiment = new TimeoutConcurrencyExperiment1( args );
        experiment.doExperiment();
    }

    public TimeoutConcurrencyExperiment1( final String[] args ) throws IOException
    {
        super( args );
    }

    /**
     * Adds all six ranges; doExperiment calls this during init, before configurations are built
     * and measurementsRequired is computed.
     */
    @Override
    protected void initParameters()
    {
        parameter_ranges.add( STATUS_CHECK_THREAD_RANGE );
        parameter_ranges.add( SSH_CHECK_THREAD_RANGE );
        parameter_ranges.add( DEPLOY_CHECK_THREAD_RANGE );
        parameter_ranges.add( SSH_CHECK_TIMEOUT_RANGE );
        parameter_ranges.add( SCANNER_MIN_CYCLE_RANGE );
        parameter_ranges.add( STATE_WAIT_DELAY_RANGE );
    }
}
