/*
 * Carries one string per direction over a socket, with end of stream as the message boundary. send
 * writes the UTF-8 bytes and then shuts down the output, which lets the peer's receive see -1 and
 * return. receive reads until that point and then shuts down the input. EchoClient and EchoServer
 * both depend on this pairing, and the close helpers log failures instead of throwing.
 */
package uk.ac.ixvania.cs.sample_applications.echo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

final class IOUtils {

    private static final Logger LOGGER = Logger.getLogger( IOUtils.class.getName() );
    private static final String ENCODING = "UTF-8";
    private static final int READER_BUFFER_SIZE_BYTES = 255;

    private IOUtils() {}

    static String receive( final Socket connection ) throws IOException {

        // Do not use shortcut constructors as platform's default encoding is never guaranteed.
        // See javadoc for FileReader for a more detailed explanation.

        InputStreamReader reader = new InputStreamReader( connection.getInputStream(), ENCODING );

        StringBuilder string_buffer = new StringBuilder();
        // Up to 255 characters are read per call, so longer messages just take more passes of the
        // loop.
        char[] char_buffer = new char[READER_BUFFER_SIZE_BYTES];
        int read_byte_count;

        try {
            while ( ( read_byte_count = reader.read( char_buffer ) ) != -1 ) {
                string_buffer.append( char_buffer, 0, read_byte_count );
            }
            return string_buffer.toString();
        } finally {
            // Only the input is half-closed, so the socket can still send a reply after receive
            // returns.
            connection.shutdownInput();
        }
    }

    static void send( final String message, final Socket connection ) throws IOException {

        OutputStream out = connection.getOutputStream();
        
        try {
            byte[] message_as_bytes = message.getBytes( ENCODING );
            out.write( message_as_bytes );
            out.flush();
        } finally {
            // Runs even if writing fails, so the peer's read still ends instead of waiting.
            connection.shutdownOutput();
        }
    }
    
    static void closeQuietly( final Socket socket ) {
        
        try {
            if ( socket != null ) {
                socket.close();
            }
        } catch ( IOException e ) {
            LOGGER.log( Level.FINEST, "failed to close socket", e );
        }
    }
    
    static void closeQuietly( final ServerSocket server_socket ) {
        
        try {
            if ( server_socket != null ) {
                server_socket.close();
            }
        } catch ( IOException e ) {
            LOGGER.log( Level.FINEST, "failed to close server socket", e );
        }
    }
}
