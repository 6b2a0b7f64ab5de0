/*
 * Starts an EchoServer from command-line arguments and reports where it runs. The constructor
 * parses an optional "host:port" first argument and an optional read timeout second argument into
 * fields. deploy then builds and starts the server, and records the JVM's process id and the
 * server's bound address in a Properties object, which main prints. The static getters read those
 * same two keys back from a Properties object, so the two constants are shared by the writer and
 * the reader.
 */
package uk.ac.ixvania.cs.sample_applications.echo;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.util.Properties;

public class EchoBootstrap {

    public static final String ECHO_SERVER_ADDRESS = "echo.server.address";
    public static final String ECHO_SERVER_PROCESS_ID = "echo.server.pid";

    private static final String AT_SIGN = "@";
    private static final String IP_PORT_SEPARATOR = ":";

    private final Properties properties;

    /**
     * Stays null unless the first argument contains a colon, in which case deploy falls back to
     * the no-argument server on the local host with an ephemeral port.
     */
    private SocketAddress server_address;
    /**
     * Zero unless a second argument is given, and it only reaches the server when server_address
     * is set.
     */
    private int read_timeout_millis;

    public static String getAddressPropertyAsString( final Properties properties ) {
        
        return properties.getProperty( ECHO_SERVER_ADDRESS );
    }

    public static Integer getPIDProperty( final Properties properties ) {

        String pid_as_string = properties.getProperty( ECHO_SERVER_PROCESS_ID );
        // A missing key yields null rather than an exception.
        return pid_as_string != null ? Integer.parseInt( pid_as_string ) : null;
    }

    public EchoBootstrap( String... arguments ) throws UnknownHostException {

        configure( arguments );
        properties = new Properties();
    }

    public static void main( String... arguments ) throws IOException {

        EchoBootstrap bootstrap = new EchoBootstrap( arguments );
        bootstrap.deploy();
        bootstrap.printProperties();
    }

    private void printProperties() {

        System.out.println( EchoBootstrap.class.getName() + properties );
    }

    EchoServer deploy() throws IOException {

        EchoServer server = server_address != null 
                          ? new EchoServer( server_address, read_timeout_millis ) 
                          : new EchoServer();
        
        server.start();
        setProperty( ECHO_SERVER_PROCESS_ID, getPIDFromRuntimeMXBeanName() );
        // Recorded after start, so the address holds the real port even when port 0 was requested.
        setProperty( ECHO_SERVER_ADDRESS, server.getAddress() );

        return server;
    }

    private void setProperty( String key, Object value ) {

        properties.setProperty( key, String.valueOf( value ) );
    }

    private void configure( String[] arguments ) throws UnknownHostException {

        int arguments_count = arguments.length;

        if ( arguments_count > 0 ) {
            configureAddress( arguments[0] );

            if ( arguments_count > 1 ) {
                configureReadTimeout( arguments );
            }
        }
    }

    private void configureAddress( String argument ) throws UnknownHostException {

        assert argument != null;

        int separator_index = argument.indexOf( IP_PORT_SEPARATOR );

        // An argument with no colon is ignored here, which leaves the default address in place.
        if ( separator_index != -1 ) {
            String host_name = argument.substring( 0, separator_index );
            int port =
                    !argument.endsWith( IP_PORT_SEPARATOR )
                            ? Integer.parseInt( argument.substring( separator_index + 1 ) )
                            : 0; // ephemeral port will be allocated automatically
            InetAddress address = getAddressFromHostName( host_name );

            server_address = new InetSocketAddress( address, port );
        }
    }

    private static InetAddress getAddressFromHostName( String host_name ) throws UnknownHostException {

        return host_name.isEmpty()
                ? InetAddress.getLocalHost()
                : InetAddress.getByName( host_name );
    }

    private void configureReadTimeout( String[] arguments ) {
        
        read_timeout_millis = Integer.parseInt( arguments[1] );
    }

    private static Integer getPIDFromRuntimeMXBeanName() {

        // TODO test in Windows
        String runtime_mxbean_name = ManagementFactory.getRuntimeMXBean().getName();
        // The text before the first "@" of the runtime name is taken as the process id, and with
        // no "@" the result is null.
        int index_of_at = runtime_mxbean_name.indexOf( AT_SIGN );
        
        return index_of_at != -1 
             ? Integer.parseInt( runtime_mxbean_name.substring( 0, index_of_at ) )
             : null;
    }

}
