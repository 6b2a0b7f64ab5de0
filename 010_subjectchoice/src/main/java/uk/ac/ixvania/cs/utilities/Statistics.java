package uk.ac.ixvania.cs.utilities;

import java.util.List;

public final class Statistics {

    /** Two-sided 95% point of the standard normal distribution. */
    private static final double Z_95 = 1.96;

    private Statistics() {
    }

    public static double mean(final List<Double> values) {

        double total = 0.0;
        for (final double value : values) {
            total += value;
        }
        return total / values.size();
    }

    /**
     * The sample standard deviation (n - 1 in the denominator).
     */
    public static double standardDeviation(final List<Double> values) {

        final double mean = mean(values);
        double sum_of_squares = 0.0;
        for (final double value : values) {
            sum_of_squares += (value - mean) * (value - mean);
        }
        return Math.sqrt(sum_of_squares / (values.size() - 1));
    }

    /**
     * The half-width of the 95% confidence interval of the mean.
     */
    public static double confidenceInterval(final List<Double> values) {
        return Z_95 * standardDeviation(values) / Math.sqrt(values.size());
    }
}
