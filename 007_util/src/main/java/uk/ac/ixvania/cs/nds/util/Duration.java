package uk.ac.ixvania.cs.nds.util;

import java.util.concurrent.TimeUnit;

/**
 * A length of time, held in nanoseconds.
 */
public class Duration {

    private final long length_in_nanos;

    public Duration(final long length, final TimeUnit unit) {
        length_in_nanos = unit.toNanos(length);
    }

    /**
     * @return the time since the epoch, to read as the time now
     */
    public static Duration elapsed() {
        return new Duration(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * @param start a time returned earlier by {@link #elapsed()}
     * @return the time since then
     */
    public static Duration elapsed(final Duration start) {
        return new Duration(System.currentTimeMillis() - start.getLength(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS);
    }

    /**
     * @return the length in the given unit, rounded down
     */
    public long getLength(final TimeUnit unit) {
        return unit.convert(length_in_nanos, TimeUnit.NANOSECONDS);
    }
}
