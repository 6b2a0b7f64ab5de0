package uk.ac.ixvania.cs.sample_applications.echo;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;

/**
 * 
 * {@link EchoClient} is responsible for invoking a service endpoint identified
 * by a {@link SocketAddress}.
 * <p>
 * Once created, it holds no resources and, unlike a standard {@link Socket}, it
 * can be reused multiple times. Each request to the remote endpoint is done in
 * under a new connection.
 * 
 */
public class EchoClient implements Echo {
	
	private final SocketAddress server_address;
	private final int read_timeout_millis;
	private final int connection_timeout_millis;

	/**
	 * Constructs a new instance with {@code server_address}.
	 * 
	 * @param server_address
	 */
	public EchoClient(SocketAddress server_address) {
		this(server_address, 0, 0);
	}

	/**
	 * Constructs a new instance with {@code server_address},
	 * {@code connection_timeout_millis}, and {@code read_timeout_millis}.
	 * 
	 * @param server_address
	 * @param connection_timeout_millis
	 * @param read_timeout_millis
	 */
	public EchoClient(SocketAddress server_address, int connection_timeout_millis, int read_timeout_millis) {
		this.server_address = server_address;
		this.connection_timeout_millis = connection_timeout_millis;
		this.read_timeout_millis = read_timeout_millis;
	}

	@Override
	public String echo(String message) throws IOException {
		
		Socket connection = new Socket();

		try {
			establish(connection);
			IOUtils.send(message, connection);
			return IOUtils.receive(connection);
		} finally {
			connection.close();
		}
	}

	private void establish(Socket connection) throws IOException {
		
		connection.setSoTimeout(read_timeout_millis);
		connection.connect(server_address, connection_timeout_millis);
	}

}
