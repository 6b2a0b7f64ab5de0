/*
 * Wraps a boolean as a JSON value. getValue boxes it to a Boolean, and toString writes true or
 * false.
 */
package uk.ac.ixvania.cs.nds.rpc.nostream.json;

public class JSONBoolean extends JSONValue {

    private final boolean value;

    public JSONBoolean(final boolean value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
