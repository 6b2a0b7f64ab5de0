package uk.ac.ixvania.cs.nds.rpc.nostream.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JSONParserTest {

    @Test
    public void textWrittenIsReadBackWithNullsAsTheSentinels() throws Exception {

        final JSONObject object = new JSONObject();
        object.put("s", "quote \" backslash \\ newline \n control \u0001");
        object.put("n", -42);
        object.put("b", true);
        object.put("none", (String) null);
        final JSONArray array = new JSONArray();
        array.put(1);
        array.put(JSONObject.NULL);
        object.put("a", array);

        final String text = object.toString();
        assertEquals("{\"s\":\"quote \\\" backslash \\\\ newline \\n control \\u0001\",\"n\":-42,\"b\":true,\"none\":null,\"a\":[1,null]}", text);

        final JSONObject read = (JSONObject) JSONParser.parse(" " + text + "\n");
        assertEquals(text, read.toString());
        assertEquals(-42, read.getInt("n"));
        assertNull(read.getString("none"));
        assertSame(JSONArray.NULL, read.getJSONArray("none"));
        assertSame(JSONObject.NULL, read.getJSONArray("a").getJSONObject(1));
        assertEquals("\u00e9", JSONParser.parse("\"\\u00e9\"").getValue());
    }

    @Test
    public void malformedTextAndWrongTypesAreRejected() throws Exception {

        for (final String text : new String[] {"", "not a valid JSON string", "{\"a\":1,}", "[1 2]", "{\"a\":1} x", "1.5", "\"open", "{a:1}", "tru"}) {
            try {
                JSONParser.parse(text);
                fail("parsed: " + text);
            } catch (final JSONException e) {
                // expected
            }
        }
        final JSONObject object = (JSONObject) JSONParser.parse("{\"a\":false}");
        for (final String key : new String[] {"a", "missing"}) {
            try {
                object.getInt(key);
                fail("read " + key + " as an int");
            } catch (final JSONException e) {
                // expected
            }
        }
    }
}
