package uk.ac.ixvania.cs.nds.rpc.nostream;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * A socket read and written a line of JSON text at a time.
 */
public class Connection {

    private final Socket socket;
    private final BufferedReader reader;
    private final PrintWriter writer;

    public Connection(final Socket socket) throws IOException {

        this.socket = socket;
        reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        writer = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
    }

    public void println(final String line) {
        writer.println(line);
    }

    public void println() {
        writer.println();
    }

    /**
     * @return the next line, or null once the other side has closed the connection
     */
    public String readLine() throws IOException {
        return reader.readLine();
    }

    public void close() throws IOException {
        socket.close();
    }
}
