/*
 * Client-side stub that turns each ITest call into a remote call through the NoStreamProxy base
 * class. Each method packs its arguments into a JSONArray in parameter order, encoding objects
 * with its own TestMarshaller. It sends them under the method name, which must match the name the
 * server dispatches on. Results are unwrapped by casting the returned JSON value or by decoding it
 * with the marshaller. Failures go to the inherited dealWithException, except that decoding
 * failures and the application TestException are handled on their own.
 */
package uk.ac.ixvania.cs.nds.rpc.test.app.nostream;

import java.net.InetSocketAddress;

import uk.ac.ixvania.cs.nds.rpc.DeserializationException;
import uk.ac.ixvania.cs.nds.rpc.RPCException;
import uk.ac.ixvania.cs.nds.rpc.nostream.Marshaller;
import uk.ac.ixvania.cs.nds.rpc.nostream.NoStreamProxy;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONArray;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONObject;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONString;
import uk.ac.ixvania.cs.nds.rpc.test.app.ITest;
import uk.ac.ixvania.cs.nds.rpc.test.app.TestException;
import uk.ac.ixvania.cs.nds.rpc.test.app.TestParameter1;
import uk.ac.ixvania.cs.nds.rpc.test.app.TestParameter2;

public class TestProxy extends NoStreamProxy implements ITest {

    /**
     * One instance per proxy, made in the constructor and returned by getMarshaller, so the
     * argument encoding here and any use through getMarshaller share one marshaller.
     */
    private final TestMarshaller marshaller;

    public TestProxy(final InetSocketAddress node_address) {
        super(node_address);

        marshaller = new TestMarshaller();
    }

    @Override
    public Marshaller getMarshaller() {
        return marshaller;
    }

    /*
     * (non-Javadoc)
     * 
     * @see uk.ac.ixvania.cs.nds.rpc.test.app.ITest#check()
     */
    @Override
    public void check() throws RPCException {

        try {
            // No arguments are sent and no result is used; only exceptions matter for this call.
            makeCall("check");
        } catch (Exception e) {
            dealWithException(e);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see uk.ac.ixvania.cs.nds.rpc.test.app.ITest#equalToThree(int)
     */
    @Override
    public boolean equalToThree(int i) throws RPCException {

        try {

            JSONArray args = new JSONArray();
            args.put(i);

            // The reply's value is cast to Boolean; a reply of another type raises
            // ClassCastException, which the catch below passes to dealWithException.
            return (Boolean) makeCall("equalToThree", args).getValue();

        } catch (Exception e) {
            dealWithException(e);
            // Reached only if dealWithException returns without throwing, in which case false is
            // the answer.
            return false;
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see uk.ac.ixvania.cs.nds.rpc.test.app.ITest#not(boolean)
     */
    @Override
    public boolean not(boolean b) throws RPCException {

        try {

            JSONArray args = new JSONArray();
            args.put(b);

            return (Boolean) makeCall("not", args).getValue();

        } catch (Exception e) {
            dealWithException(e);
            return false;
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see uk.ac.ixvania.cs.nds.rpc.test.app.ITest#xIsThree(uk.ac.ixvania.cs.nds.rpc.test.app.TestParameter1)
     */
    @Override
    public boolean xIsThree(TestParameter1 t) throws RPCException {

        try {
            JSONArray args = new JSONArray();
            // A null t is still sent as one argument, the JSON null sentinel, so the argument
            // count stays fixed.
            args.put(marshaller.serializeTestParameter1(t));

            return (Boolean) makeCall("xIsThree", args).getValue();

        } catch (Exception e) {
            dealWithException(e);
            return false;
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see uk.ac.ixvania.cs.nds.rpc.test.app.ITest#xSameAsY(uk.ac.ixvania.cs.nds.rpc.test.app.TestParameter1, uk.ac.ixvania.cs.nds.rpc.test.app.TestParameter2)
     */
    @Override
    public boolean xSameAsY(TestParameter1 t1, TestParameter2 t2) throws RPCException {

        try {
            JSONArray args = new JSONArray();
            // The argument order here must match the parameter order the server decodes.
            args.put(marshaller.serializeTestParameter1(t1));
            args.put(marshaller.serializeTestParameter2(t2));

            return (Boolean) makeCall("xSameAsY", args).getValue();

        } catch (Exception e) {
            dealWithException(e);
            return false;
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see uk.ac.ixvania.cs.nds.rpc.test.app.ITest#arraysEqual(uk.ac.ixvania.cs.nds.rpc.test.app.TestParameter2, uk.ac.ixvania.cs.nds.rpc.test.app.TestParameter2)
     */
    @Override
    public boolean arraysEqual(TestParameter2 t1, TestParameter2 t2) throws RPCException {

        try {
            JSONArray args = new JSONArray();
            args.put(marshaller.serializeTestParameter2(t1));
            args.put(marshaller.serializeTestParameter2(t2));

            return (Boolean) makeCall("arraysEqual", args).getValue();

        } catch (Exception e) {
            dealWithException(e);
            return false;
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see uk.ac.ixvania.cs.nds.rpc.test.app.ITest#allElementsHaveSameX(uk.ac.ixvania.cs.nds.rpc.test.app.TestParameter1[])
     */
    @Override
    public boolean allElementsHaveSameX(TestParameter1[] t) throws RPCException {

        try {
            JSONArray args = new JSONArray();
            // The whole array is a single argument holding a nested JSON array, not one argument
            // per element.
            args.put(marshaller.serializeTestParameter1Array(t));

            return (Boolean) makeCall("allElementsHaveSameX", args).getValue();

        } catch (Exception e) {
            dealWithException(e);
            return false;
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see uk.ac.ixvania.cs.nds.rpc.test.app.ITest#returnsWithX3()
     */
    @Override
    public TestParameter1 returnsWithX3() throws RPCException {

        try {
            // The reply is cast to JSONObject and decoded, and a null sentinel reply decodes to
            // null.
            return marshaller.deserializeTestParameter1((JSONObject) makeCall("returnsWithX3"));
        } catch (DeserializationException e) {
            // This clause sits before the general Exception clause, so a decoding failure becomes
            // an RPCException directly rather than going to dealWithException.
            throw new RPCException(e);
        } catch (Exception e) {
            dealWithException(e);
            return null;
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see uk.ac.ixvania.cs.nds.rpc.test.app.ITest#returnsParam(java.lang.String)
     */
    @Override
    public String returnsParam(String s) throws RPCException {

        try {
            JSONArray args = new JSONArray();
            args.put(s);

            // The reply must be a JSONString, whose value is then cast to String; any other reply
            // type fails the cast and is passed to dealWithException.
            return (String) ((JSONString) makeCall("returnsParam", args)).getValue();
        } catch (DeserializationException e) {
            throw new RPCException(e);
        } catch (Exception e) {
            dealWithException(e);
            return null;
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see uk.ac.ixvania.cs.nds.rpc.test.app.ITest#returnsArrayLength2With5And7()
     */
    @Override
    public TestParameter1[] returnsArrayLength2With5And7() throws RPCException {

        try {
            // The reply is expected to be a JSON array of objects; against TestImpl it decodes to
            // two TestParameter1 values with x of 5 and 7.
            return marshaller.deserializeTestParameter1Array((JSONArray) makeCall("returnsArrayLength2With5And7"));
        } catch (DeserializationException e) {
            throw new RPCException(e);
        } catch (Exception e) {
            dealWithException(e);
            return null;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see uk.ac.ixvania.cs.nds.rpc.test.app.ITest#throwsApplicationException()
     */
    @Override
    public void throwsApplicationException() throws RPCException, TestException {

        try {
            makeCall("throwsApplicationException");
        } catch (TestException e) { // Special treatment for application exceptions

            // Rethrown unchanged, so the caller sees the server's application exception as
            // declared rather than a wrapped RPCException; this clause must stay ahead of the
            // general Exception clause.
            throw e;

        } catch (Exception e) {
            dealWithException(e);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see uk.ac.ixvania.cs.nds.rpc.test.app.ITest#throwsNullPointerException()
     */
    @Override
    public void throwsNullPointerException() throws RPCException {

        try {
            makeCall("throwsNullPointerException");
        } catch (Exception e) {
            dealWithException(e);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see uk.ac.ixvania.cs.nds.rpc.test.app.ITest#returnsNull()
     */
    @Override
    public TestParameter1 returnsNull() throws RPCException {

        try {
            // Checks that a null return survives the round trip: it arrives as the null sentinel
            // and decodes to null.
            return marshaller.deserializeTestParameter1((JSONObject) makeCall("returnsNull"));
        } catch (DeserializationException e) {
            throw new RPCException(e);
        } catch (Exception e) {
            dealWithException(e);
            return null;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see uk.ac.ixvania.cs.nds.rpc.test.app.ITest#passByReference(uk.ac.ixvania.cs.nds.rpc.test.app.ITest, int)
     */
    @Override
    public boolean passByReference(final ITest other, final int i) throws RPCException {

        try {

            JSONArray args = new JSONArray();
            // The other stub is sent as its target address, so the receiving side rebuilds a proxy
            // to that node and equalToThree runs there.
            args.put(marshaller.serializeITest(other));
            args.put(i);

            return (Boolean) makeCall("passByReference", args).getValue();
        } catch (Exception e) {
            dealWithException(e);
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see uk.ac.ixvania.cs.nds.rpc.test.app.ITest#isEmptyString(java.lang.String)
     */
    @Override
    public boolean isEmptyString(final String s) throws RPCException {

        try {

            JSONArray args = new JSONArray();
            args.put(s);

            return (Boolean) makeCall("isEmptyString", args).getValue();

        } catch (Exception e) {
            dealWithException(e);
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see uk.ac.ixvania.cs.nds.rpc.test.app.ITest#returnsEmptyString()
     */
    @Override
    public String returnsEmptyString() throws RPCException {

        try {
            // The empty string must come back as a JSONString with value ""; any other reply type
            // fails the cast and goes to dealWithException.
            return (String) ((JSONString) makeCall("returnsEmptyString")).getValue();
        } catch (DeserializationException e) {
            throw new RPCException(e);
        } catch (Exception e) {
            dealWithException(e);
            return null;
        }
    }

}
