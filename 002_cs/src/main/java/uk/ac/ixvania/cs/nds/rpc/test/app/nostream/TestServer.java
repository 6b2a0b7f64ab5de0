/*
 * Maps each method name that a client sends to the matching call on one TestImpl. Arguments are
 * read from the JSON params array by position, and each result is wrapped back into a JSON value.
 * Object arguments and results go through a TestMarshaller, while ints, booleans and strings are
 * read and built directly. makeRequest builds a RequestHandler for a socket, bound to this server
 * so that its requests reach dispatch. That handler turns any exception thrown from dispatch into
 * an exception reply.
 */
package uk.ac.ixvania.cs.nds.rpc.test.app.nostream;

import java.io.IOException;
import java.net.Socket;
import java.util.Set;

import uk.ac.ixvania.cs.nds.rpc.AbstractApplicationServer;
import uk.ac.ixvania.cs.nds.rpc.DeserializationException;
import uk.ac.ixvania.cs.nds.rpc.RPCException;
import uk.ac.ixvania.cs.nds.rpc.nostream.RequestHandler;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONArray;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONBoolean;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONException;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONObject;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONString;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONValue;
import uk.ac.ixvania.cs.nds.rpc.test.app.TestException;
import uk.ac.ixvania.cs.nds.rpc.test.app.TestImpl;

/**
 * Serves the ITest methods by name with a local TestImpl, for TestProxy to call.
 */
public class TestServer extends AbstractApplicationServer {

    private final TestImpl impl;
    /**
     * Each server has one marshaller, which is used for every argument and result that is an
     * object.
     */
    private final TestMarshaller marshaller = new TestMarshaller();

    public TestServer(final TestImpl impl) {
        this.impl = impl;
    }

    @Override
    protected RequestHandler makeRequest(final Socket socket, final Set<RequestHandler> extant_handlers) throws IOException {
        // The handler adds itself to extant_handlers when it is built.
        return new RequestHandler(this, socket, extant_handlers);
    }

    @Override
    public JSONValue dispatch(final String method_name, final JSONArray args) throws RPCException, TestException, DeserializationException {

        // The try covers every case, so a JSONException from a missing or mistyped argument
        // becomes a DeserializationException. For example, params ["3"] for equalToThree make
        // getInt(0) fail.
        try {
            switch (method_name) {
                case "ping":
                    // ping never touches impl. RPCTest's start sends it to wait until the server
                    // answers. Methods with nothing to return give JSONObject.NULL, which is
                    // written as null.
                    return JSONObject.NULL;
                case "check":
                    impl.check();
                    return JSONObject.NULL;
                case "equalToThree":
                    return new JSONBoolean(impl.equalToThree(args.getInt(0)));
                case "not":
                    return new JSONBoolean(impl.not(args.getBoolean(0)));
                case "xIsThree":
                    // A null argument arrives as JSONObject.NULL, and getJSONObject passes that
                    // sentinel on to the marshaller instead of rejecting it.
                    return new JSONBoolean(impl.xIsThree(marshaller.deserializeTestParameter1(args.getJSONObject(0))));
                case "isEmptyString":
                    // A null string argument reaches impl as a Java null through getString.
                    return new JSONBoolean(impl.isEmptyString(args.getString(0)));
                case "xSameAsY":
                    return new JSONBoolean(impl.xSameAsY(marshaller.deserializeTestParameter1(args.getJSONObject(0)), marshaller.deserializeTestParameter2(args.getJSONObject(1))));
                case "arraysEqual":
                    return new JSONBoolean(impl.arraysEqual(marshaller.deserializeTestParameter2(args.getJSONObject(0)), marshaller.deserializeTestParameter2(args.getJSONObject(1))));
                case "allElementsHaveSameX":
                    // A null array argument reaches the marshaller as JSONArray.NULL, because
                    // asArray turns either sentinel into that one.
                    return new JSONBoolean(impl.allElementsHaveSameX(marshaller.deserializeTestParameter1Array(args.getJSONArray(0))));
                case "returnsWithX3":
                    return marshaller.serializeTestParameter1(impl.returnsWithX3());
                case "returnsParam":
                    return new JSONString(impl.returnsParam(args.getString(0)));
                case "returnsArrayLength2With5And7":
                    return marshaller.serializeTestParameter1Array(impl.returnsArrayLength2With5And7());
                case "throwsApplicationException":
                    impl.throwsApplicationException();
                    return JSONObject.NULL;
                case "throwsNullPointerException":
                    impl.throwsNullPointerException();
                    return JSONObject.NULL;
                case "returnsNull":
                    return marshaller.serializeTestParameter1(impl.returnsNull());
                case "passByReference":
                    // The first argument is rebuilt from its JSON object by deserializeITest, and
                    // the second is a plain int. In RPCTest the ITest passed here is another
                    // TestProxy for the same server.
                    return new JSONBoolean(impl.passByReference(marshaller.deserializeITest(args.getJSONObject(0)), args.getInt(1)));
                case "returnsEmptyString":
                    return new JSONString(impl.returnsEmptyString());
                default:
                    // An unknown name is not mapped to any call. The RPCException goes back to the
                    // client as an exception reply.
                    throw new RPCException("unknown method " + method_name);
            }
        } catch (final JSONException e) {
            // The JSONException is kept as the cause, so the reply's exception still refers to the
            // argument that could not be read.
            throw new DeserializationException(e);
        }
    }
}
