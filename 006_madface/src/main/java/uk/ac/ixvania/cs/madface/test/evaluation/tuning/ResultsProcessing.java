/*
 * Reads the results recorded by Logger and writes them to initial_experiment.csv as a table with
 * one column per distinct Configuration. processResults groups the results by configuration in a
 * HashMap. Three writers then print, in order, a header row numbering the columns, one row per
 * parameter with each configuration's value, and one row per result index with durations in
 * seconds. All three iterate the same unchanged key set, so the cells of every row fall under the
 * same columns.
 */
package uk.ac.ixvania.cs.madface.test.evaluation.tuning;

import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.jdom.JDOMException;

import uk.ac.ixvania.cs.nds.madface.Configuration;

public class ResultsProcessing
{
    private static final String OUTPUT_FILE_PATH = "initial_experiment.csv";
    private static final String COMMA = ",";

    private final Logger logger;

    private PrintStream output_stream = null;

    public static void main( String[] args ) throws Exception
    {
        ResultsProcessing process = new ResultsProcessing( args );
        process.processResults();
    }

    public ResultsProcessing( final String[] args ) throws IOException
    {
        logger = new Logger();

        open();
    }

    public void open() throws IOException
    {
        // makeStream opens the file for appending, so a rerun adds a second table below any
        // earlier one instead of replacing it.
        output_stream = TimeoutConcurrencyExperiment.makeStream( OUTPUT_FILE_PATH );
    }

    private void processResults() throws JDOMException, IOException
    {
        List<Result> results = logger.getResults();

        outputCSV( results );
    }

    private void outputCSV( final List<Result> results )
    {
        Map<Configuration, List<Result>> grouped_results = groupResults( results );

        outputHeaders( grouped_results );
        outputConfigurations( grouped_results );
        outputDurations( grouped_results );
    }

    private void outputHeaders( final Map<Configuration, List<Result>> grouped_results )
    {
        // Each row starts with an empty cell and every cell ends in a comma; with three
        // configurations the header reads ",1,2,3," followed by a newline.
        int number_of_configurations = grouped_results.keySet().size();

        output_stream.print( COMMA );

        for( int i = 1; i <= number_of_configurations; i++ )
        {
            output_stream.print( i );
            output_stream.print( COMMA );
        }

        output_stream.println();
    }

    private void outputConfigurations( final Map<Configuration, List<Result>> grouped_results )
    {
        Set<Configuration> configurations = grouped_results.keySet();
        Configuration first_configuration = getAnElement( configurations );
        // The parameter count and names come from whichever configuration the set yields first, so
        // every configuration is expected to list the same parameters in the same order.
        int number_of_parameters = first_configuration.getValues().size();

        for( int parameter_index = 0; parameter_index < number_of_parameters; parameter_index++ )
        {
            final String parameter_name = first_configuration.getValues().get( parameter_index ).getParameterName();

            output_stream.print( parameter_name );
            output_stream.print( COMMA );

            for( Configuration configuration : configurations )
            {
                output_stream.print( configuration.getValues().get( parameter_index ).getValue() );
                output_stream.print( COMMA );
            }

            output_stream.println();
        }
    }

    private void outputDurations( final Map<Configuration, List<Result>> grouped_results )
    {
        Set<Configuration> configurations = grouped_results.keySet();
        Configuration first_configuration = getAnElement( configurations );
        // The number of duration rows comes from the first configuration's result list, and row i
        // holds the i-th result of every configuration; two configurations with three results each
        // give three rows of two durations.
        int number_of_results = grouped_results.get( first_configuration ).size();

        for( int result_index = 0; result_index < number_of_results; result_index++ )
        {
            output_stream.print( COMMA );

            for( Configuration configuration : configurations )
            {
                List<Result> results = grouped_results.get( configuration );

                output_stream.print( results.get( result_index ).getDuration().getLength( TimeUnit.SECONDS ) );
                output_stream.print( COMMA );
            }

            output_stream.println();
        }
    }

    /**
     * Returns the set's first element in iteration order, or null when the set is empty.
     */
    private static <T> T getAnElement( Set<T> set )
    {
        Iterator<T> iterator = set.iterator();

        if( iterator.hasNext() )
        {
            return iterator.next();
        }
        return null;
    }

    /**
     * Results are bucketed by Configuration equality and hash code, keeping the order Logger
     * returned them in within each list, so the same list index lines up across configurations.
     */
    private Map<Configuration, List<Result>> groupResults( final List<Result> results )
    {
        Map<Configuration, List<Result>> grouped_results = new HashMap<Configuration, List<Result>>();

        for( Result result : results )
        {
            Configuration configuration = result.getConfiguration();

            if( !grouped_results.containsKey( configuration ) ) {
                grouped_results.put( configuration, new ArrayList<Result>() );
            }
            List<Result> result_list = grouped_results.get( configuration );
            result_list.add( result );
        }

        return grouped_results;
    }
}
