/*
 * Single-method generic predicate; implementations decide whether each given value passes.
 */
package uk.ac.ixvania.cs.digitising_scotland.util;

public interface Condition<T> {
    boolean test(T value);
}
