package uk.ac.ixvania.cs.madface.test.evaluation.tuning;

import java.util.Date;

import uk.ac.ixvania.cs.nds.madface.Configuration;
import uk.ac.ixvania.cs.nds.util.Duration;

/**
 * One measurement: how long the configuration took to bring the hosts up, or why it failed.
 */
public class Result
{
    private final int number;
    private final Configuration configuration;
    private final Duration timeout;
    private final int repetition;
    private final Date date;
    private final Duration duration;
    private final String error;

    /**
     * A measurement that succeeded, taking the given time.
     */
    public Result( final int number, final Configuration configuration, final Duration timeout, final int repetition, final Date date, final Duration duration )
    {
        this( number, configuration, timeout, repetition, date, duration, null );
    }

    /**
     * A measurement that failed with the given error text; its duration is the timeout.
     */
    public Result( final int number, final Configuration configuration, final Duration timeout, final int repetition, final Date date, final String error )
    {
        this( number, configuration, timeout, repetition, date, timeout, error );
    }

    private Result( final int number, final Configuration configuration, final Duration timeout, final int repetition, final Date date, final Duration duration, final String error )
    {
        this.number = number;
        this.configuration = configuration;
        this.timeout = timeout;
        this.repetition = repetition;
        this.date = date;
        this.duration = duration;
        this.error = error;
    }

    public int getNumber()
    {
        return number;
    }

    public Configuration getConfiguration()
    {
        return configuration;
    }

    public Duration getTimeout()
    {
        return timeout;
    }

    public int getRepetition()
    {
        return repetition;
    }

    public Date getDate()
    {
        return date;
    }

    public Duration getDuration()
    {
        return duration;
    }

    /** @return the error text of a failed measurement, or null */
    public String getError()
    {
        return error;
    }
}
