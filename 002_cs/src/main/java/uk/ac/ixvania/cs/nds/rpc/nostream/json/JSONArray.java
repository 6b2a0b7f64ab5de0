/*
 * Holds an ordered list of JSON values, which the parser and the marshalling code fill with put
 * and read back through typed getters. A null passed to put is stored as JSONObject.NULL. The
 * getters hand conversion to JSONObject's shared helpers, so arrays and objects treat null and
 * type errors the same way.
 */
package uk.ac.ixvania.cs.nds.rpc.nostream.json;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A JSON array. NULL stands for JSON null where an array is expected.
 */
public class JSONArray extends JSONValue {

    /**
     * Only this exact instance counts as an array null, because JSONObject.isNull compares
     * references.
     */
    public static final JSONArray NULL = new JSONArray() {

        @Override
        public Object getValue() {
            return null;
        }

        @Override
        public String toString() {
            return "null";
        }
    };

    private final List<JSONValue> elements = new ArrayList<JSONValue>();

    public void put(final int value) {
        put(new JSONInteger(value));
    }

    public void put(final boolean value) {
        put(new JSONBoolean(value));
    }

    public void put(final String value) {
        put(value == null ? JSONObject.NULL : new JSONString(value));
    }

    public void put(final JSONValue value) {
        // A stored null becomes JSONObject.NULL, so toString writes null. The getters then read it
        // as null: getString returns null and getJSONArray returns JSONArray.NULL.
        elements.add(value == null ? JSONObject.NULL : value);
    }

    public int length() {
        return elements.size();
    }

    public JSONValue get(final int index) throws JSONException {

        // An index out of range gives a JSONException rather than IndexOutOfBoundsException, so a
        // missing argument reaches the server's dispatch as a JSONException.
        if (index < 0 || index >= elements.size()) {
            throw new JSONException("no element " + index);
        }
        return elements.get(index);
    }

    public int getInt(final int index) throws JSONException {
        // A null element holds a Java null, which is not an Integer, so getInt throws on it rather
        // than returning 0.
        return JSONObject.as(get(index), Integer.class);
    }

    public boolean getBoolean(final int index) throws JSONException {
        return JSONObject.as(get(index), Boolean.class);
    }

    public String getString(final int index) throws JSONException {
        return JSONObject.asString(get(index));
    }

    public JSONArray getJSONArray(final int index) throws JSONException {
        return JSONObject.asArray(get(index));
    }

    public JSONObject getJSONObject(final int index) throws JSONException {
        return JSONObject.asObject(get(index));
    }

    @Override
    public Object getValue() {
        // The list is returned as a read-only view, so callers cannot change the elements through
        // getValue.
        return Collections.unmodifiableList(elements);
    }

    @Override
    public String toString() {

        final StringBuilder builder = new StringBuilder("[");
        for (final JSONValue element : elements) {
            // The builder is longer than "[" only once an element has been written, so a comma
            // goes before every element except the first.
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(element);
        }
        return builder.append(']').toString();
    }
}
