/*
 * Serves one client socket on its own daemon thread. The constructor wraps the socket in a
 * Connection and adds the handler to the shared set of live handlers. run then reads request lines
 * in order, and handle sends each one to the server's dispatch and writes back one reply line with
 * the result or with the exception that was raised. When the client closes the connection or a
 * read fails, the handler removes itself from the set and closes the connection and then the
 * socket.
 */
package uk.ac.ixvania.cs.nds.rpc.nostream;

import java.io.IOException;
import java.net.Socket;
import java.util.Set;

import uk.ac.ixvania.cs.nds.rpc.AbstractApplicationServer;
import uk.ac.ixvania.cs.nds.rpc.RPCException;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONArray;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONObject;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONParser;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONValue;

/**
 * Serves one client connection: reads request lines until the client closes it, and answers each
 * with one reply line holding the result or the exception the call raised.
 */
public class RequestHandler extends Thread {

    private final AbstractApplicationServer server;
    private final Socket socket;
    private final Connection connection;
    private final Set<RequestHandler> extant_handlers;
    private final Marshaller marshaller = new Marshaller();

    /**
     * setDaemon is only allowed before the thread starts, which is why it is set here. The handler
     * is added to extant_handlers while it is being built, so the set already holds it before run
     * begins.
     */
    public RequestHandler(final AbstractApplicationServer server, final Socket socket, final Set<RequestHandler> extant_handlers) throws IOException {

        this.server = server;
        this.socket = socket;
        this.extant_handlers = extant_handlers;
        connection = new Connection(socket);
        setDaemon(true);
        extant_handlers.add(this);
    }

    @Override
    public void run() {

        try {
            String line;
            // readLine gives null once the client closes its side. Lines are handled one at a time
            // on this thread, so replies go out in the same order as the requests.
            while ((line = connection.readLine()) != null) {
                handle(line);
            }
        } catch (final Exception e) {
            // The connection is broken; nothing more can be read from it.
        } finally {
            // This runs in finally, so the handler leaves the set however the loop ended.
            extant_handlers.remove(this);
            try {
                tearDownConnection();
                tearDownSocket();
            } catch (final IOException e) {
                // Already closed.
            }
        }
    }

    private void handle(final String line) throws Exception {

        // -1 is the id sent back when the id could not be read. Members are read in the order
        // method, params, id. So "{\"method\":\"check\",\"id\":7}" fails at params, and the reply
        // carries -1 even though 7 was present.
        int id = -1;
        try {
            final JSONObject request;
            final String method_name;
            final JSONArray args;
            // Any failure here becomes an RPCException that names the line. This covers a parse
            // error, a missing or mistyped member, and a ClassCastException when the line parses
            // to something that is not an object.
            try {
                request = (JSONObject) JSONParser.parse(line);
                method_name = request.getString(NoStreamProxy.METHOD_KEY);
                args = request.getJSONArray(NoStreamProxy.PARAMS_KEY);
                id = request.getInt(NoStreamProxy.ID_KEY);
            } catch (final Exception e) {
                throw new RPCException("invalid request: " + line, e);
            }
            // Exceptions thrown by dispatch fall through to the outer catch and are sent back as
            // an exception reply.
            final JSONValue result = server.dispatch(method_name, args);
            sendReply(method_name, result, id, connection);

        } catch (final Exception e) {
            sendException(e, id);
        }
    }

    /**
     * The id is written before the result. A null result is stored as JSONObject.NULL by put, so
     * it is written as null.
     */
    protected void sendReply(final String method_name, final JSONValue result, final int id, final Connection connection) throws Exception {

        final JSONObject reply = new JSONObject();
        reply.put(NoStreamProxy.ID_KEY, id);
        reply.put(NoStreamProxy.RESULT_KEY, result);
        connection.println(reply.toString());
    }

    /**
     * The exception is marshalled by the handler's own Marshaller. It may be an RPCException for a
     * bad request or any exception raised by dispatch.
     */
    private void sendException(final Throwable exception, final int id) {

        final JSONObject reply = new JSONObject();
        reply.put(NoStreamProxy.ID_KEY, id);
        reply.put(NoStreamProxy.EXCEPTION_KEY, marshaller.serializeException(exception));
        connection.println(reply.toString());
    }

    protected void tearDownConnection() throws IOException {
        connection.close();
    }

    protected void tearDownSocket() throws IOException {
        socket.close();
    }
}
