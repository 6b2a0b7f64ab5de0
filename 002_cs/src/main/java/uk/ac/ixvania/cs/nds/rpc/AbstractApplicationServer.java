package uk.ac.ixvania.cs.nds.rpc;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import uk.ac.ixvania.cs.nds.rpc.nostream.RequestHandler;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONArray;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONValue;

/**
 * Base of an application's RPC server: accepts connections and hands each to a request handler,
 * which calls {@link #dispatch} for every request.
 */
public abstract class AbstractApplicationServer {

    private final Set<RequestHandler> handlers = Collections.synchronizedSet(new HashSet<RequestHandler>());

    /**
     * Answers one request.
     * 
     * @param method_name the method called
     * @param args the call's arguments
     * @return the method's result
     * @throws Exception the exception the method threw, or a failure to read its arguments
     */
    public abstract JSONValue dispatch(String method_name, JSONArray args) throws Exception;

    protected abstract RequestHandler makeRequest(Socket socket, Set<RequestHandler> extant_handlers) throws IOException;

    /**
     * Listens on the address given in the arguments as host:port (127.0.0.1 and a free port when
     * none is given; arguments starting with '-' are flags), prints where it listens, and serves
     * until the process is stopped.
     */
    public void runServer(final String[] args) throws IOException {

        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
        for (final String arg : args) {
            if (!arg.startsWith("-")) {
                final int separator = arg.lastIndexOf(':');
                address = new InetSocketAddress(arg.substring(0, separator), Integer.parseInt(arg.substring(separator + 1)));
            }
        }

        try (ServerSocket server_socket = new ServerSocket()) {
            server_socket.bind(address);
            System.out.println(getClass().getSimpleName() + " listening on " + server_socket.getLocalSocketAddress());

            while (true) {
                final Socket socket = server_socket.accept();
                try {
                    makeRequest(socket, handlers).start();
                } catch (final IOException e) {
                    socket.close();
                }
            }
        }
    }
}
