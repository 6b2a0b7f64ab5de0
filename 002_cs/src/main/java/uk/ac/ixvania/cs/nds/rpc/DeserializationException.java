package uk.ac.ixvania.cs.nds.rpc;

/**
 * Thrown when a value read from the wire does not have the shape its recipient expects.
 */
public class DeserializationException extends Exception {

    private static final long serialVersionUID = 4632406474612284315L;

    public DeserializationException(final Throwable cause) {
        super(cause);
    }
}
