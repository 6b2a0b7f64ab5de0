/*
 * Declares one generic operation that takes three values of the same type.
 */
package uk.ac.ixvania.cs.digitising_scotland.linkage.pakdd2018.distances.interfaces;

public interface CheckMetricProperties<T> {

    /**
     * Returns nothing, so any result must come from the implementation's side effects.
     */
    void checkMetricProperties(final T t1, final T t2, final T t3);
}
