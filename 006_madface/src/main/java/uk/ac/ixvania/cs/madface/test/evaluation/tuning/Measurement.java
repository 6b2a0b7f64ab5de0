/*
 * Runs one timed trial in its own JVM: serializeArgs packs the run's settings, configuration,
 * credentials and stream file names into a JSON text, and main parses that text from its first
 * argument, redirects its output streams, rebuilds the Configuration and calls bringHostsUp. The
 * outcome, a duration or a stack trace, becomes a Result that a new Logger appends to the shared
 * log file. Both methods must use the same keys, the constants below.
 */
package uk.ac.ixvania.cs.madface.test.evaluation.tuning;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import uk.ac.ixvania.cs.nds.madface.Configuration;
import uk.ac.ixvania.cs.nds.madface.Credentials;
import uk.ac.ixvania.cs.nds.madface.HostDescriptor;
import uk.ac.ixvania.cs.nds.madface.HostState;
import uk.ac.ixvania.cs.nds.madface.MadfaceManager;
import uk.ac.ixvania.cs.nds.madface.ParameterValue;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONArray;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONObject;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONParser;
import uk.ac.ixvania.cs.nds.util.Duration;

/**
 * One measurement, run in a process of its own: a manager with the configuration's parameter
 * values brings hosts host_name_root + index up with the application deployed, and the time until
 * hosts_threshold of them run is logged. Its single argument is the JSON text made by
 * {@link #serializeArgs}.
 */
public final class Measurement
{
    private static final String HOSTS = "number_of_hosts";
    private static final String THRESHOLD = "hosts_threshold";
    private static final String NUMBER = "measurement_number";
    private static final String REPETITION = "repetition";
    private static final String HOST_NAME_ROOT = "host_name_root";
    private static final String HOST_NAME_INDEX_START = "host_name_index_start";
    private static final String TIMEOUT = "timeout_ms";
    private static final String CONFIGURATION = "configuration";
    private static final String CREDENTIALS = "credentials";
    /** The keys of the credentials' serialized form, which Credentials reads. */
    private static final String USER_NAME = "user_name";
    private static final String PASSWORD = "password";
    private static final String OUTPUT_FILE = "output_file_name";
    private static final String ERROR_FILE = "error_file_name";
    private static final String NAME = "name";
    private static final String VALUE = "value";
    /**
     * bringHostsUp rechecks host states every 100 ms, so a reported duration can exceed the moment
     * the threshold was reached by up to about one interval plus one pass.
     */
    private static final long POLL_INTERVAL_MILLIS = 100;

    private Measurement()
    {
    }

    public static String serializeArgs( final int number_of_hosts, final int hosts_threshold, final int measurement_number, final int repetition, final String host_name_root, final int host_name_index_start,
                                        final Duration timeout, final Configuration configuration, final Credentials credentials, final String output_file_name, final String error_file_name )
    {
        JSONObject args = new JSONObject();
        args.put( HOSTS, number_of_hosts );
        args.put( THRESHOLD, hosts_threshold );
        args.put( NUMBER, measurement_number );
        args.put( REPETITION, repetition );
        args.put( HOST_NAME_ROOT, host_name_root );
        args.put( HOST_NAME_INDEX_START, host_name_index_start );
        // The timeout travels as an int of milliseconds, so it must stay below Integer.MAX_VALUE
        // ms, about 24.8 days, to survive the cast; main reads it back with getInt.
        args.put( TIMEOUT, (int) timeout.getLength( TimeUnit.MILLISECONDS ) );

        JSONArray values = new JSONArray();
        for( ParameterValue value : configuration.getValues() )
        {
            JSONObject parameter = new JSONObject();
            parameter.put( NAME, value.getParameterName() );
            // Values are ints, matching the int values main reads back with getInt.
            parameter.put( VALUE, value.getValue() );
            values.put( parameter );
        }
        args.put( CONFIGURATION, values );
        JSONObject serialized_credentials = new JSONObject();
        serialized_credentials.put( USER_NAME, credentials.getUserName() );
        serialized_credentials.put( PASSWORD, credentials.getPassword() );
        args.put( CREDENTIALS, serialized_credentials );
        args.put( OUTPUT_FILE, output_file_name );
        args.put( ERROR_FILE, error_file_name );

        return args.toString();
    }

    public static void main( final String[] args ) throws Exception
    {
        // Expects exactly the text made by serializeArgs as the first argument; any further
        // arguments are ignored.
        JSONObject arguments = (JSONObject) JSONParser.parse( args[0] );

        // Redirection happens before anything is printed, so when file names are given, the
        // summary line below and any stack output land in those files.
        if( arguments.getString( OUTPUT_FILE ) != null )
        {
            System.setOut( TimeoutConcurrencyExperiment.makeStream( arguments.getString( OUTPUT_FILE ) ) );
        }
        if( arguments.getString( ERROR_FILE ) != null )
        {
            System.setErr( TimeoutConcurrencyExperiment.makeStream( arguments.getString( ERROR_FILE ) ) );
        }

        List<ParameterValue> values = new ArrayList<ParameterValue>();
        JSONArray parameters = arguments.getJSONArray( CONFIGURATION );
        for( int i = 0; i < parameters.length(); i++ )
        {
            values.add( new ParameterValue( parameters.getJSONObject( i ).getString( NAME ), parameters.getJSONObject( i ).getInt( VALUE ) ) );
        }
        Configuration configuration = new Configuration( values );

        Duration timeout = new Duration( arguments.getInt( TIMEOUT ), TimeUnit.MILLISECONDS );
        int number = arguments.getInt( NUMBER );
        int repetition = arguments.getInt( REPETITION );

        // Any failure while bringing hosts up, the timeout included, becomes a logged error result
        // instead of ending the process with an exception, so every measurement leaves one result
        // entry.
        Result result;
        try
        {
            Duration duration = bringHostsUp( configuration, arguments, timeout );
            // The date is taken when the measurement ends, for success and failure alike.
            result = new Result( number, configuration, timeout, repetition, new Date(), duration );
        }
        catch( Exception e )
        {
            result = new Result( number, configuration, timeout, repetition, new Date(), Logger.getText( e ) );
        }

        System.out.println( "measurement " + number + ( result.getError() == null ? " took " + result.getDuration().getLength( TimeUnit.MILLISECONDS ) + " ms" : " failed" ) );
        // The Logger is created only now, so it reads the log file as other measurement processes
        // left it just before this result is added.
        Logger logger = new Logger();
        logger.logResult( result );
        logger.close();
    }

    /**
     * @return the time from starting until hosts_threshold hosts run the application
     * @throws TimeoutException if that does not happen within the timeout
     */
    private static Duration bringHostsUp( final Configuration configuration, final JSONObject arguments, final Duration timeout ) throws Exception
    {
        int number_of_hosts = arguments.getInt( HOSTS );
        int hosts_threshold = arguments.getInt( THRESHOLD );

        // With root compute-0-, index start 5 and three hosts, this builds compute-0-5,
        // compute-0-6 and compute-0-7, one name per line.
        StringBuilder host_names = new StringBuilder();
        for( int i = 0; i < number_of_hosts; i++ )
        {
            host_names.append( arguments.getString( HOST_NAME_ROOT ) ).append( arguments.getInt( HOST_NAME_INDEX_START ) + i ).append( '\n' );
        }

        // Timing starts before the manager is created, so configuring it and adding the hosts
        // count toward the measured duration.
        Duration start_time = Duration.elapsed();

        MadfaceManager manager = new MadfaceManager();
        manager.configure( configuration );
        manager.add( host_names.toString(), new Credentials( arguments.getJSONObject( CREDENTIALS ).toString() ) );

        while( true )
        {
            int running = 0;
            // Iterating inside a synchronized block on the same collection object keeps this pass
            // from interleaving with other code that locks it.
            synchronized( manager.getHostDescriptors() )
            {
                for( HostDescriptor host_descriptor : manager.getHostDescriptors() )
                {
                    // Hosts found in AUTH are deployed on the pass that sees them; a host deployed
                    // here is counted in the same pass only if its state is already RUNNING at the
                    // next check.
                    if( host_descriptor.getHostState() == HostState.AUTH )
                    {
                        manager.deploy( host_descriptor );
                    }
                    if( host_descriptor.getHostState() == HostState.RUNNING )
                    {
                        running++;
                    }
                }
            }
            Duration elapsed = Duration.elapsed( start_time );
            // The threshold is tested before the timeout, so a pass that reaches it just after the
            // timeout still counts as a success; a threshold of zero or less returns on the first
            // pass, and one above number_of_hosts can only end in a timeout.
            if( running >= hosts_threshold )
            {
                return elapsed;
            }
            if( elapsed.getLength( TimeUnit.MILLISECONDS ) > timeout.getLength( TimeUnit.MILLISECONDS ) )
            {
                throw new TimeoutException( running + " of " + hosts_threshold + " hosts running after " + timeout.getLength( TimeUnit.SECONDS ) + " s" );
            }
            Thread.sleep( POLL_INTERVAL_MILLIS );
        }
    }
}
