/*
 * Serves the Echo contract over TCP. Each connection is read to end of stream, the text is passed
 * through echo, which returns it unchanged, and the result is written back. start binds a
 * ServerSocket and hands an acceptor loop to a cached thread pool, and the acceptor submits one
 * handler per accepted socket to the same pool. stop closes the server socket, which makes the
 * blocked accept fail and the acceptor exit. shutdown also stops the pool.
 */
package uk.ac.ixvania.cs.sample_applications.echo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EchoServer implements Echo {

    private static final Logger LOGGER = Logger.getLogger( EchoServer.class.getName() );

    private final ExecutorService executor;
    private final int read_timeout_millis;

    private volatile SocketAddress address;
    /**
     * Volatile because the acceptor reads it from a pool thread without taking the lock.
     */
    private volatile ServerSocket server_socket;

    public EchoServer() throws UnknownHostException {

        // Port 0 asks the system for a free ephemeral port, and getAddress reports the one chosen.
        this( new InetSocketAddress( InetAddress.getLocalHost(), 0 ), 0 );
    }

    public EchoServer( SocketAddress address ) {

        this( address, 0 );
    }

    public EchoServer( SocketAddress address, int read_timeout_millis ) {
        this.address = address;
        this.read_timeout_millis = read_timeout_millis;
        executor = Executors.newCachedThreadPool();
    }

    // --------------------------------------------------------------------------------------------

    @Override
    public String echo( String message ) {

        return message;
    }

    // --------------------------------------------------------------------------------------------

    public synchronized SocketAddress getAddress() {

        // Null when not started; after a start with port 0 it shows the assigned port.
        return isStarted()
                ? server_socket.getLocalSocketAddress()
                : null;
    }

    public synchronized void setBindAddress( SocketAddress address ) {

        this.address = address;
    }

    public synchronized void start() throws IOException {

        // Calling start while running does nothing, so a second acceptor is never created; after
        // stop, a new socket and acceptor are made.
        if ( !isStarted() ) {
            server_socket = new ServerSocket();
            try {
                server_socket.bind( address );
            } catch ( IOException error ) {
                // Closed, so the server does not count as started and a later start can try again.
                IOUtils.closeQuietly( server_socket );
                throw error;
            }
            executor.execute( new EchoRequestAcceptor() );
        }
    }

    public synchronized void stop() {
        if ( isStarted() ) {
            IOUtils.closeQuietly( server_socket );
        }
    }

    public synchronized void shutdown() {

        stop();
        // Closing the socket first unblocks accept, and shutdownNow then interrupts the handler
        // threads and refuses further tasks.
        executor.shutdownNow();
    }

    public synchronized boolean isStarted() {

        // IMPORTANT ServerSocket's closed() returns true if the socket has been closed.
        // We should include as well a check that it is bound.
        // If it is not closed neither bound then it is still waiting start() has been requested.
        return server_socket != null && !server_socket.isClosed();
    }

    private class EchoClientHandler implements Runnable {

        private final Socket client;

        public EchoClientHandler( Socket client ) {

            this.client = client;
        }

        @Override
        public void run() {

            try {
                // Blocks until the client shuts down its output or the read timeout set by the
                // acceptor expires.
                String message = IOUtils.receive( client );
                String response = echo( message );
                IOUtils.send( response, client );
            } catch ( Exception error ) {
                LOGGER.log( Level.WARNING, "failure occured while handling connection", error );
            } finally {
                // Closed on every path, failure included, so each handler releases its connection.
                IOUtils.closeQuietly( client );
            }
        }

    }// EchoClientHandler

    private class EchoRequestAcceptor implements Runnable {

        @Override
        public void run() {

            while ( !Thread.currentThread().isInterrupted() ) {
                try {
                    Socket client = server_socket.accept();
                    client.setSoTimeout( read_timeout_millis );
                    handle( client );
                } catch ( IOException error ) {
                    // Any accept failure ends the loop, including the one caused by stop closing
                    // the socket, and the interrupt is what the loop condition sees.
                    LOGGER.log( Level.FINE, "stopping request acceptor due to error", error );
                    Thread.currentThread().interrupt();
                }
            }
        }

        private void handle( Socket client ) {

            executor.execute( new EchoClientHandler( client ) );
        }
        
    }// EchoRequestAcceptor

}
