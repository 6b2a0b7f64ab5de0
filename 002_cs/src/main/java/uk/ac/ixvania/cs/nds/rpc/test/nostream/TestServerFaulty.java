package uk.ac.ixvania.cs.nds.rpc.test.nostream;

import java.io.IOException;
import java.net.Socket;
import java.util.Set;

import uk.ac.ixvania.cs.nds.rpc.nostream.RequestHandler;
import uk.ac.ixvania.cs.nds.rpc.test.app.TestImpl;
import uk.ac.ixvania.cs.nds.rpc.test.app.nostream.TestServer;
import uk.ac.ixvania.cs.nds.util.CommandLineArgs;

/**
 * <p>Class representing a version of the test server that is deliberately faulty.</p>
 * <p>The server's behaviour is determined by intercepting replies in
 * {@link RequestHandlerFaulty}.</p>
 */
public class TestServerFaulty extends TestServer {

    /** See {@link #dontReplyToCheck}. */
    private boolean dont_reply_to_check = false;

    /** See {@link #returnsInvalidJson}. */
    private boolean returns_invalid_json = false;

    /** See {@link #returnsBlankLine}. */
    private boolean returns_blank_line = false;

    /** See {@link #returnsWrongType}. */
    private boolean returns_wrong_type = false;

    /** See {@link #terminatesConnectionBeforeReply}. */
    private boolean terminates_connection_before_reply = false;

    /**
     * Creates a new version of the test server.
     * 
     * @param impl The implementation object this server will use.
     * @param dont_reply_to_check If true, no reply is sent to a call to
     * {@link TestImpl#check} from the client.
     * @param returns_invalid_json If true, invalid JSON is sent to the client in
     * reply to a call to {@link TestImpl#check}.
     * @param returns_blank_line If true, a blank line is sent to the client in
     * reply to a call to {@link TestImpl#check}.
     * @param returns_wrong_type If true, the wrong type is sent to the client in
     * reply to a call to {@link TestImpl#equalToThree}, where a boolean should be
     * sent.
     * @param terminates_connection_before_reply If true, the connection to the
     * client is terminated before the reply to a call to
     * {@link TestImpl#check} is sent.
     */
    public TestServerFaulty(final TestImpl impl, final boolean dont_reply_to_check, final boolean returns_invalid_json, final boolean returns_blank_line, final boolean returns_wrong_type, final boolean terminates_connection_before_reply) {

        super( impl );

        // The flags are fixed here and never changed afterwards. Each RequestHandlerFaulty reads
        // them on every reply.
        this.dont_reply_to_check = dont_reply_to_check;
        this.returns_invalid_json = returns_invalid_json;
        this.returns_blank_line = returns_blank_line;
        this.returns_wrong_type = returns_wrong_type;
        this.terminates_connection_before_reply = terminates_connection_before_reply;
    }

    /**
     * Returns whether or not the server should not reply to the user.
     * 
     * @return True if the server should deliberately not reply to the user;
     * false otherwise.
     */
    public boolean dontReplyToCheck() {

        // RequestHandlerFaulty consults this only for check replies; ping is still answered
        // normally.
        return dont_reply_to_check;
    }

    /**
     * Returns whether or not the server should send invalid JSON.
     * 
     * @return True if the server should deliberately send invalid JSON to the
     * user; false otherwise.
     */
    protected boolean returnsInvalidJson() {

        // Applies only to check. The reply line is plain text, not JSON.
        return returns_invalid_json;
    }

    /**
     * Returns whether or not the server should send a blank line.
     * 
     * @return True if the server should deliberately send a blank line to the
     * user; false otherwise.
     */
    public boolean returnsBlankLine() {

        // Applies only to check. The reply is a newline with nothing before it.
        return returns_blank_line;
    }

    /**
     * Returns whether or not the server should send a value of the wrong type.
     * 
     * @return True if the server should deliberately send a value of incorrect type
     * to the user; false otherwise.
     */
    protected boolean returnsWrongType() {

        // Applies only to equalToThree, whose reply becomes the integer 3.
        return returns_wrong_type;
    }

    /**
     * Returns whether the server should terminate the connection to the client.
     * 
     * @return True if the server should deliberately terminate
     * the connection before sending the reply to the client; false otherwise.
     */
    protected boolean terminatesConnectionBeforeReply() {

        // When true, the handler closes its connection and socket instead of replying to check, so
        // the client sees the connection drop.
        return terminates_connection_before_reply;
    }

    @Override
    protected RequestHandler makeRequest(final Socket socket, final Set<RequestHandler> extant_handlers) throws IOException {

        // Every accepted socket gets a faulty handler bound to this server; this is how the flags
        // reach the reply path.
        return new RequestHandlerFaulty( this, socket, extant_handlers );
    }

    /**
     * Creates and runs a server.
     * 
     * @param args The command line arguments, including any fault flags.
     * @throws Exception If an error occurs during execution.
     */
    public static void main(final String[] args) throws Exception {

        /// Retrieve options.
        final boolean dont_reply_to_check = CommandLineArgs.containsArg( args, "-a" );
        // Each option is tested independently, so several faults can be active together. Note that
        // "-a" above selects no reply to check, while TestProxyFaulty reads the same flag as
        // closing after the request.
        final boolean returns_invalid_json = CommandLineArgs.containsArg( args, "-i" );
        final boolean returns_blank_line = CommandLineArgs.containsArg( args, "-b" );
        final boolean returns_wrong_type = CommandLineArgs.containsArg( args, "-w" );
        final boolean terminates_connection_before_reply = CommandLineArgs.containsArg( args, "-t" );

        final TestImpl impl = new TestImpl();
        // Declared as TestServer, but makeRequest is overridden, so every handler is still a
        // faulty one.
        final TestServer server = new TestServerFaulty( impl, dont_reply_to_check, returns_invalid_json, returns_blank_line, returns_wrong_type, terminates_connection_before_reply );
        // The full argument list, fault flags included, is passed on to runServer as well.
        server.runServer( args );
    }
}
