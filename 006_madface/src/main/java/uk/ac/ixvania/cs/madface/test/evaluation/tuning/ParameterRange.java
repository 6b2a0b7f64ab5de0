package uk.ac.ixvania.cs.madface.test.evaluation.tuning;

/**
 * The values one tuning parameter takes in an experiment.
 */
public class ParameterRange
{
    private final String name;
    private final int[] values;

    public ParameterRange( final String name, final int[] values )
    {
        this.name = name;
        this.values = values;
    }

    public String getName()
    {
        return name;
    }

    public int[] getValues()
    {
        return values;
    }
}
