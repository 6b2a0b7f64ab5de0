/*
 * Stand-in for the madface deployment library (it deploys applications to remote machines over
 * SSH; nothing here connects to another machine). Only the members this program calls.
 */
package uk.ac.ixvania.cs.nds.madface;

import java.util.Objects;

/**
 * A value given to one of the manager's tuning parameters, such as a thread count.
 */
public class ParameterValue {

    private final String parameter_name;
    private final int value;

    public ParameterValue(final String parameter_name, final int value) {
        this.parameter_name = parameter_name;
        this.value = value;
    }

    public String getParameterName() {
        return parameter_name;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof ParameterValue && ((ParameterValue) other).parameter_name.equals(parameter_name) && ((ParameterValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(parameter_name, value);
    }
}
