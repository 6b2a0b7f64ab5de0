/*
 * Holds object members in the order they were first put, and also holds the conversion helpers
 * that both it and JSONArray use for typed reads. put replaces a null with the NULL sentinel, so a
 * stored member is never a Java null. get can therefore take a Java null from the map to mean the
 * key is absent. The typed getters fetch the member first. Ints and booleans are then checked
 * against a boxed Java class, while strings, arrays and objects let either sentinel read as null
 * or as the matching sentinel.
 */
package uk.ac.ixvania.cs.nds.rpc.nostream.json;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object whose members keep the order in which they were put. NULL stands for JSON null,
 * and a null String put here is written as null.
 */
public class JSONObject extends JSONValue {

    /**
     * Only this exact instance counts as an object null, because isNull compares references. A
     * newly built empty JSONObject is a real object, not null.
     */
    public static final JSONObject NULL = new JSONObject() {

        @Override
        public Object getValue() {
            return null;
        }

        @Override
        public String toString() {
            return "null";
        }
    };

    /**
     * A LinkedHashMap keeps the order of first insertion, and toString writes members in that
     * order; a request is built in the order method, params, id. Putting a key again replaces its
     * value but keeps its first position.
     */
    private final Map<String, JSONValue> members = new LinkedHashMap<String, JSONValue>();

    public void put(final String key, final int value) {
        put(key, new JSONInteger(value));
    }

    public void put(final String key, final boolean value) {
        put(key, new JSONBoolean(value));
    }

    public void put(final String key, final String value) {
        put(key, value == null ? NULL : new JSONString(value));
    }

    public void put(final String key, final JSONValue value) {
        members.put(key, value == null ? NULL : value);
    }

    public boolean has(final String key) {
        return members.containsKey(key);
    }

    public JSONValue get(final String key) throws JSONException {

        final JSONValue value = members.get(key);
        // put never stores null, so a null from the map can only mean the key is missing.
        if (value == null) {
            throw new JSONException("no member " + key);
        }
        return value;
    }

    public int getInt(final String key) throws JSONException {
        // getInt fails on anything whose Java value is not an Integer. For example, with
        // {"a":false}, getInt("a") throws because the value is a Boolean.
        return as(get(key), Integer.class);
    }

    public boolean getBoolean(final String key) throws JSONException {
        return as(get(key), Boolean.class);
    }

    public String getString(final String key) throws JSONException {
        return asString(get(key));
    }

    public JSONArray getJSONArray(final String key) throws JSONException {
        return asArray(get(key));
    }

    public JSONObject getJSONObject(final String key) throws JSONException {
        return asObject(get(key));
    }

    @Override
    public Object getValue() {
        return Collections.unmodifiableMap(members);
    }

    @Override
    public String toString() {

        final StringBuilder builder = new StringBuilder("{");
        for (final Map.Entry<String, JSONValue> member : members.entrySet()) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            // Keys are written through JSONString, so quotes, backslashes and control characters
            // in a key are escaped like those in any other string.
            builder.append(new JSONString(member.getKey())).append(':').append(member.getValue());
        }
        return builder.append('}').toString();
    }

    // Conversions shared with JSONArray. Either NULL reads as null of the type asked for.

    static <T> T as(final JSONValue value, final Class<T> type) throws JSONException {

        // The check works on getValue. A JSONInteger passes for Integer, while either sentinel
        // gives null, which fails for every type.
        final Object content = value.getValue();
        if (!type.isInstance(content)) {
            throw new JSONException("not a " + type.getSimpleName() + ": " + value);
        }
        return type.cast(content);
    }

    static String asString(final JSONValue value) throws JSONException {
        // Either sentinel reads as a Java null. Any other value must hold a String, so a number
        // member is rejected, not converted.
        return isNull(value) ? null : as(value, String.class);
    }

    static JSONArray asArray(final JSONValue value) throws JSONException {

        // The parser reads null as JSONObject.NULL, so an array member written as null comes back
        // here as JSONArray.NULL.
        if (isNull(value)) {
            return JSONArray.NULL;
        }
        if (!(value instanceof JSONArray)) {
            throw new JSONException("not an array: " + value);
        }
        return (JSONArray) value;
    }

    static JSONObject asObject(final JSONValue value) throws JSONException {

        if (isNull(value)) {
            return NULL;
        }
        if (!(value instanceof JSONObject)) {
            throw new JSONException("not an object: " + value);
        }
        return (JSONObject) value;
    }

    private static boolean isNull(final JSONValue value) {
        // This compares references only, so the two sentinels are the only values treated as null.
        return value == NULL || value == JSONArray.NULL;
    }
}
