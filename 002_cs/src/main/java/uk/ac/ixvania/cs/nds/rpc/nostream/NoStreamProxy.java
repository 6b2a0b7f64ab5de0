package uk.ac.ixvania.cs.nds.rpc.nostream;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

import uk.ac.ixvania.cs.nds.rpc.RPCException;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONArray;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONObject;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONParser;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONValue;

/**
 * Client side of the line-based JSON RPC layer. Each call opens a connection to the node, writes
 * one request line and reads one reply line within {@link #TIMEOUT_MILLIS}.
 */
public abstract class NoStreamProxy {

    public static final int TIMEOUT_MILLIS = 5000;

    static final String METHOD_KEY = "method";
    static final String PARAMS_KEY = "params";
    static final String ID_KEY = "id";
    static final String RESULT_KEY = "result";
    static final String EXCEPTION_KEY = "exception";

    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final InetSocketAddress node_address;

    public NoStreamProxy(final InetSocketAddress node_address) {
        this.node_address = node_address;
    }

    public abstract Marshaller getMarshaller();

    public InetSocketAddress getProxiedAddress() {
        return node_address;
    }

    /**
     * Checks that the node answers.
     */
    public void ping() throws RPCException {

        try {
            makeCall("ping");
        } catch (final Exception e) {
            dealWithException(e);
        }
    }

    protected JSONValue makeCall(final String method_name) throws Exception {
        return makeCall(method_name, new JSONArray());
    }

    /**
     * @return the reply's result
     * @throws Exception the exception the remote method threw, rebuilt here, or the failure of the call itself
     */
    protected JSONValue makeCall(final String method_name, final JSONArray args) throws Exception {

        final Socket socket = new Socket();
        socket.setSoTimeout(TIMEOUT_MILLIS);
        socket.connect(node_address, TIMEOUT_MILLIS);
        final Connection connection = new Connection(socket);

        try {
            sendRequest(connection, method_name, args);

            final String line = connection.readLine();
            if (line == null) {
                throw new RPCException("connection closed before the reply to " + method_name);
            }
            final JSONObject reply = (JSONObject) JSONParser.parse(line);

            if (reply.has(EXCEPTION_KEY)) {
                final Exception remote_exception = getMarshaller().deserializeException(reply.getJSONObject(EXCEPTION_KEY));
                if (remote_exception instanceof RuntimeException) {
                    // Marks the exception as the remote method's own, so that dealWithException passes it on.
                    remote_exception.initCause(new RPCException("thrown remotely by " + method_name));
                }
                throw remote_exception;
            }
            return reply.get(RESULT_KEY);

        } finally {
            releaseConnection(connection);
        }
    }

    /**
     * Passes on a runtime exception that the remote method threw, and turns every other failure into an {@link RPCException}.
     */
    protected void dealWithException(final Exception e) throws RPCException {

        if (e instanceof RPCException) {
            throw (RPCException) e;
        }
        if (e instanceof RuntimeException && e.getCause() instanceof RPCException) {
            throw (RuntimeException) e;
        }
        throw new RPCException(e);
    }

    protected void sendRequest(final Connection connection, final String method_name, final JSONArray args) throws Exception {

        final JSONObject request = new JSONObject();
        request.put(METHOD_KEY, method_name);
        request.put(PARAMS_KEY, args);
        request.put(ID_KEY, NEXT_ID.incrementAndGet());

        connection.println(request.toString());
    }

    /**
     * Hands back a connection that a call has finished with; no connection is kept between calls, so it is closed.
     */
    protected void releaseConnection(final Connection connection) {
        closeConnection(connection);
    }

    protected void closeConnection(final Connection connection) {

        try {
            connection.close();
        } catch (final IOException e) {
            // Closing is the only aim, and a failure leaves nothing to do.
        }
    }
}
