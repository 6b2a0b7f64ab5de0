package uk.ac.ixvania.cs.nds.rpc.nostream;

import java.net.InetSocketAddress;

import uk.ac.ixvania.cs.nds.rpc.DeserializationException;
import uk.ac.ixvania.cs.nds.rpc.RPCException;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONObject;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONString;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONValue;

/**
 * Converts the types the RPC layer itself carries to and from JSON; applications extend it for
 * their own types.
 */
public class Marshaller {

    private static final String CLASS_KEY = "class";
    private static final String MESSAGE_KEY = "message";

    /**
     * @return the address as the string host:port
     */
    public JSONValue serializeInetSocketAddress(final InetSocketAddress address) {

        return new JSONString(address.getHostString() + ":" + address.getPort());
    }

    public InetSocketAddress deserializeInetSocketAddress(final String serialized_address) throws DeserializationException {

        try {
            final int separator = serialized_address.lastIndexOf(':');
            return new InetSocketAddress(serialized_address.substring(0, separator), Integer.parseInt(serialized_address.substring(separator + 1)));

        } catch (final Exception e) {
            throw new DeserializationException(e);
        }
    }

    public JSONObject serializeException(final Throwable exception) {

        final JSONObject object = new JSONObject();
        object.put(CLASS_KEY, exception.getClass().getName());
        object.put(MESSAGE_KEY, exception.getMessage());
        return object;
    }

    /**
     * Rebuilds an exception thrown at the other end. One whose class is not known here, or that
     * cannot be made from a message, comes back as an {@link RPCException} naming it.
     */
    public Exception deserializeException(final JSONObject object) throws DeserializationException {

        try {
            final String class_name = object.getString(CLASS_KEY);
            final String message = object.getString(MESSAGE_KEY);
            try {
                return Class.forName(class_name).asSubclass(Exception.class).getConstructor(String.class).newInstance(message);

            } catch (final ReflectiveOperationException | ClassCastException e) {
                return new RPCException("remote " + class_name + ": " + message);
            }
        } catch (final Exception e) {
            throw new DeserializationException(e);
        }
    }
}
