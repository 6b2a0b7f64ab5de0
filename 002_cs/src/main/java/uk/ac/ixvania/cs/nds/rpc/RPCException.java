package uk.ac.ixvania.cs.nds.rpc;

/**
 * A failure of a remote call that is not the application's own: no reply, a broken connection, or
 * a request or reply that cannot be read.
 */
public class RPCException extends Exception {

    private static final long serialVersionUID = -3170386287493532637L;

    public RPCException(final String message) {
        super(message);
    }

    public RPCException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public RPCException(final Throwable cause) {
        super(cause);
    }
}
