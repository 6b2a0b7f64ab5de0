/*
 * Wraps an int as a JSON value. getValue boxes it to the Integer that the typed getters check for,
 * and toString writes its decimal text.
 */
package uk.ac.ixvania.cs.nds.rpc.nostream.json;

public class JSONInteger extends JSONValue {

    private final int value;

    public JSONInteger(final int value) {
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
