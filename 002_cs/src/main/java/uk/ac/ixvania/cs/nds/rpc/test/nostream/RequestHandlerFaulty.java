package uk.ac.ixvania.cs.nds.rpc.test.nostream;

import java.io.IOException;
import java.net.Socket;
import java.util.Set;

import uk.ac.ixvania.cs.nds.rpc.nostream.Connection;
import uk.ac.ixvania.cs.nds.rpc.nostream.RequestHandler;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONInteger;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONValue;

/**
 * An extension of {@link RequestHandler} that has been modified for
 * {@link TestServerFaulty}.
 */
public class RequestHandlerFaulty extends RequestHandler {

    /** Integer value sent in reply to equalToThree when a reply of the wrong type is required. */
    private static final int THREE = 3;

    /** The faulty server object behind this handler. */
    private final TestServerFaulty faulty_server;

    /**
     * Creates a new request handler to service the given socket.
     * 
     * @param faulty_server The faulty server object behind this handler.
     * @param socket The socket to service.
     * @param extant_handlers A reference to any existing handlers.
     * @throws IOException If any connection could not successfully be established.
     */
    public RequestHandlerFaulty(final TestServerFaulty faulty_server, final Socket socket, final Set<RequestHandler> extant_handlers) throws IOException {

        super( faulty_server, socket, extant_handlers );
        this.faulty_server = faulty_server;
    }

    @Override
    protected void sendReply(final String method_name, final JSONValue method_result, final int id, final Connection connection) throws Exception {

        // Only check replies are tampered with. When several flags are set, the first wins, in the
        // order: no reply, invalid JSON, blank line, terminate.
        if ( method_name.equals( "check" ) ) {
            // Returning without writing leaves the client waiting for a reply that never arrives.
            if ( faulty_server.dontReplyToCheck() ) { return; }
            if ( faulty_server.returnsInvalidJson() ) { // Send invalid JSON.
                sendFaultyJson( connection );
                return;
            }
            if ( faulty_server.returnsBlankLine() ) { // Send empty line.
                sendBlankLine( connection );
                return;
            }
            if ( faulty_server.terminatesConnectionBeforeReply() ) {
                try {
                    // super is required here because this class overrides both teardown methods to
                    // do nothing. The plain calls would close nothing. A failure while closing is
                    // ignored, since the connection is meant to die anyway.
                    super.tearDownConnection();
                    super.tearDownSocket();
                } catch ( IOException e ) {
                    /* Do nothing. */
                }
                return;
            }
        }

        // The integer 3 replaces the real result, so the client receives a value of the wrong type
        // for equalToThree.
        if ( method_name.equals( "equalToThree" ) && faulty_server.returnsWrongType() ) {
            super.sendReply( method_name, new JSONInteger( THREE ), id, connection );
            return;
        }

        // All other methods, and check with no flag set, get the normal reply.
        super.sendReply( method_name, method_result, id, connection );
    }

    /**
     * Sends an invalid JSON string for the reply.
     * 
     * @param connection The connection to which to send the reply.
     */
    protected void sendFaultyJson(final Connection connection) {

        // println ends the text with a newline, so the client reads a whole line that cannot be
        // parsed as JSON.
        connection.println( "not a valid JSON string" );
    }

    /**
     * Sends a completely empty line (just terminated by a new line character) for
     * the reply.
     * 
     * @param connection The connection to which to send the reply.
     */
    protected void sendBlankLine(final Connection connection) {

        connection.println();
    }

    /**
     * Faulty methods in this class may close down required streams, and therefore
     * this method is overridden to do nothing.
     */
    @Override
    protected void tearDownConnection() {

        /* Do nothing. */
    }

    /**
     * Faulty methods in this class may close down required sockets, and therefore
     * this method is overridden to do nothing.
     * 
     * @throws IOException Not thrown.
     */
    @Override
    protected void tearDownSocket() throws IOException {

        /* Do nothing. */
    }
}
