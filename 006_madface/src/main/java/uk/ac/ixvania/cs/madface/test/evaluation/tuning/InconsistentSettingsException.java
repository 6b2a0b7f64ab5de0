package uk.ac.ixvania.cs.madface.test.evaluation.tuning;

/**
 * Thrown when an experiment is resumed with settings other than those in its log.
 */
public class InconsistentSettingsException extends Exception
{
    private static final long serialVersionUID = 1L;

    public InconsistentSettingsException( final String message )
    {
        super( message );
    }
}
