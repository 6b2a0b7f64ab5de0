/*
 * Builds the configurations an experiment runs as the cartesian product of its parameter ranges,
 * through allCombinations; the private constructor only stores the finished list, which
 * getConfigurations returns as is.
 */
package uk.ac.ixvania.cs.madface.test.evaluation.tuning;

import java.util.ArrayList;
import java.util.List;

import uk.ac.ixvania.cs.nds.madface.Configuration;
import uk.ac.ixvania.cs.nds.madface.ParameterValue;

/**
 * The configurations an experiment measures.
 */
public class ExperimentDescriptor
{
    private final List<Configuration> configurations;

    private ExperimentDescriptor( final List<Configuration> configurations )
    {
        this.configurations = configurations;
    }

    /**
     * Every combination of the ranges' values, each configuration listing its values in the order
     * of the ranges. The order is fixed: the last range varies fastest.
     */
    public static ExperimentDescriptor allCombinations( final List<ParameterRange> parameter_ranges )
    {
        List<List<ParameterValue>> combinations = new ArrayList<List<ParameterValue>>();
        // Seeded with one empty combination so the first range has something to extend; with no
        // ranges the result is a single configuration with no values, while a range with no values
        // leaves zero configurations.
        combinations.add( new ArrayList<ParameterValue>() );

        for( ParameterRange range : parameter_ranges )
        {
            List<List<ParameterValue>> extended = new ArrayList<List<ParameterValue>>();
            // Example: ranges a = {1, 2} and b = {10, 20, 30} give six combinations in the order
            // a=1,b=10, a=1,b=20, a=1,b=30, a=2,b=10 and so on up to a=2,b=30.
            for( List<ParameterValue> combination : combinations )
            {
                for( int value : range.getValues() )
                {
                    // Copies the shorter combination so that each value of the range extends its
                    // own list instead of all of them sharing one.
                    List<ParameterValue> longer = new ArrayList<ParameterValue>( combination );
                    longer.add( new ParameterValue( range.getName(), value ) );
                    extended.add( longer );
                }
            }
            combinations = extended;
        }

        List<Configuration> configurations = new ArrayList<Configuration>();
        for( List<ParameterValue> combination : combinations )
        {
            configurations.add( new Configuration( combination ) );
        }
        return new ExperimentDescriptor( configurations );
    }

    public List<Configuration> getConfigurations()
    {
        return configurations;
    }
}
