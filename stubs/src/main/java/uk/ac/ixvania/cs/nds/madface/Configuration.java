/*
 * Stand-in for the madface deployment library (it deploys applications to remote machines over
 * SSH; nothing here connects to another machine). Only the members this program calls.
 */
package uk.ac.ixvania.cs.nds.madface;

import java.util.ArrayList;
import java.util.List;

/**
 * Values for the manager's tuning parameters; two configurations are equal when their values are.
 */
public class Configuration {

    private final List<ParameterValue> values;

    public Configuration(final List<ParameterValue> values) {
        this.values = new ArrayList<>(values);
    }

    public List<ParameterValue> getValues() {
        return values;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof Configuration && ((Configuration) other).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
