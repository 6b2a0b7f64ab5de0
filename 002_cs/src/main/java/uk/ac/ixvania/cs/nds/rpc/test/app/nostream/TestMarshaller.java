/*
 * Converts the test parameter types to and from the RPC layer's JSON values; TestProxy uses it to
 * encode arguments and decode results. The parameter and array serializers map null to a JSON null
 * sentinel, and their deserializers map that sentinel, tested by identity, back to null. Composite
 * types reuse the simpler methods: a TestParameter2 embeds its int array and TestParameter3, and a
 * TestParameter1 array embeds one object per element. Deserializers wrap any failure, such as a
 * missing key or a wrong type, in DeserializationException. ITest references travel as the address
 * of a TestProxy.
 */
package uk.ac.ixvania.cs.nds.rpc.test.app.nostream;

import java.net.InetSocketAddress;

import uk.ac.ixvania.cs.nds.rpc.DeserializationException;
import uk.ac.ixvania.cs.nds.rpc.nostream.Marshaller;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONArray;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONObject;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONValue;
import uk.ac.ixvania.cs.nds.rpc.test.app.ITest;
import uk.ac.ixvania.cs.nds.rpc.test.app.TestParameter1;
import uk.ac.ixvania.cs.nds.rpc.test.app.TestParameter2;
import uk.ac.ixvania.cs.nds.rpc.test.app.TestParameter3;

public class TestMarshaller extends Marshaller {

    /**
     * Serializes the given object; null is mapped to the JSON null value.
     * 
     * @param t
     *            the object to be serialized to JSON
     * @return the JSON object stored in a JSONValue union type
     */
    public JSONValue serializeTestParameter1(final TestParameter1 t) {

        if (t == null) {
            return JSONObject.NULL;
        }

        final JSONObject object = new JSONObject();
        // A TestParameter1 with x of 3 becomes {"x": 3}; this key must match the one read in
        // deserializeTestParameter1.
        object.put("x", t.getX());

        return object;
    }

    /**
     * Deserializes the given object; the JSON null value is mapped to null.
     * 
     * @param object
     *            the JSON object to be deserialized
     * @return an instantiation of the object
     * @throws DeserializationException
     *             thrown when the type of the JSONObject does not match the recipients expectations
     */
    public TestParameter1 deserializeTestParameter1(final JSONObject object) throws DeserializationException {

        // This is an identity check against the shared sentinel, so only that exact NULL instance
        // counts as null.
        if (object == JSONObject.NULL) {
            return null;
        }

        try {

            final int x = object.getInt("x");
            return new TestParameter1(x);

        } catch (final Exception e) {
            // Any lookup or conversion failure, such as a missing or non-integer x, is rethrown as
            // DeserializationException.
            throw new DeserializationException(e);
        }

    }

    public JSONValue serializeTestParameter1Array(final TestParameter1[] t) {

        if (t == null) {
            return JSONObject.NULL;
        }

        final JSONArray array = new JSONArray();

        // Elements keep their order, and a null element becomes the null sentinel inside the
        // array.
        for (final TestParameter1 element : t) {
            array.put(serializeTestParameter1(element));
        }

        return array;
    }

    public TestParameter1[] deserializeTestParameter1Array(final JSONArray array) throws DeserializationException {

        if (array == JSONArray.NULL) {
            return null;
        }

        try {

            // The result has the JSON array's length, and each element is decoded by
            // deserializeTestParameter1.
            final TestParameter1[] t = new TestParameter1[array.length()];

            for (int i = 0; i < t.length; i++) {
                t[i] = deserializeTestParameter1(array.getJSONObject(i));
            }

            return t;
        } catch (final Exception e) {
            throw new DeserializationException(e);
        }
    }

    public JSONValue serializeTestParameter2(final TestParameter2 t2) {

        if (t2 == null) {
            return JSONObject.NULL;
        }

        final JSONObject object = new JSONObject();
        // Writes keys s, b, i and t3, where i and t3 are nested values that may be the null
        // sentinel.
        object.put("s", t2.getS());
        object.put("b", t2.getB());
        object.put("i", serializeIntArray(t2.getI()));
        object.put("t3", serializeTestParameter3(t2.getT3()));

        return object;
    }

    public TestParameter2 deserializeTestParameter2(final JSONObject object) throws DeserializationException {

        if (object == JSONObject.NULL) {
            return null;
        }

        try {

            final String s = object.getString("s");
            final boolean b = object.getBoolean("b");
            // Nested parts are decoded by the matching deserializers, and the TestParameter2
            // constructor then copies the decoded array again.
            final int[] i = deserializeIntArray(object.getJSONArray("i"));
            final TestParameter3 t3 = deserializeTestParameter3(object.getJSONObject("t3"));

            return new TestParameter2(s, b, i, t3);
        } catch (final Exception e) {
            throw new DeserializationException(e);
        }

    }

    public JSONValue serializeTestParameter3(final TestParameter3 t3) {

        if (t3 == null) {
            return JSONObject.NULL;
        }

        final JSONObject object = new JSONObject();
        object.put("y", t3.getY());

        return object;
    }

    public TestParameter3 deserializeTestParameter3(final JSONObject object) throws DeserializationException {

        if (object == JSONObject.NULL) {
            return null;
        }

        try {

            final int y = object.getInt("y");

            return new TestParameter3(y);
        } catch (final Exception e) {
            throw new DeserializationException(e);
        }
    }

    public JSONValue serializeIntArray(final int[] i) {

        if (i == null) {
            return JSONObject.NULL;
        }

        final JSONArray array = new JSONArray();
        // An int array {3, 7} becomes the JSON array [3, 7], keeping the element order.
        for (final int j : i) {
            array.put(j);
        }

        return array;
    }

    public int[] deserializeIntArray(final JSONArray array) throws DeserializationException {

        if (array == JSONArray.NULL) {
            return null;
        }

        try {

            final int[] i = new int[array.length()];

            for (int j = 0; j < i.length; j++) {
                i[j] = array.getInt(j);
            }

            return i;

        } catch (final Exception e) {
            throw new DeserializationException(e);
        }
    }

    public JSONValue serializeITest(final ITest other) {

        // Only a TestProxy can be sent, because the cast raises ClassCastException for any other
        // ITest; the reference travels as the proxy's target address.
        final JSONValue serialized_proxy = serializeInetSocketAddress(((TestProxy) other).getProxiedAddress());

        final JSONObject object = new JSONObject();
        object.put("proxy", serialized_proxy);

        return object;
    }

    public ITest deserializeITest(final JSONObject object) throws DeserializationException {

        try {

            // The address is read back as a string and turned into a new TestProxy, so calls on
            // the result go over RPC to the node the sender's proxy pointed to.
            final String serialized_address = object.getString("proxy");
            final InetSocketAddress address = deserializeInetSocketAddress(serialized_address);

            return new TestProxy(address);

        } catch (final Exception e) {
            throw new DeserializationException(e);
        }

    }

}
