package uk.ac.ixvania.cs.nds.rpc.nostream.json;

/**
 * Thrown when JSON text cannot be parsed, or a value is read as a type it does not have.
 */
public class JSONException extends Exception {

    private static final long serialVersionUID = -1245397623981741539L;

    public JSONException(final String message) {
        super(message);
    }
}
