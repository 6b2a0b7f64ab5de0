package uk.ac.ixvania.cs.nds.rpc.test.nostream;

import java.net.InetSocketAddress;

import uk.ac.ixvania.cs.nds.rpc.nostream.Connection;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONArray;
import uk.ac.ixvania.cs.nds.rpc.test.app.nostream.TestProxy;

/**
 * An extension of {@link TestProxy} that can be intentionally faulty in several
 * ways (see the member variables below for details).
 */
public class TestProxyFaulty extends TestProxy {
    
    /**
     * Sends the invalid JSON line "not a valid JSON string" in place of a
     * query.
     */
    private boolean send_invalid_json = false;
    
    /* Sends a blank line in place of a query. */
    private boolean send_blank_line = false;
    
    /**
     * Will send a request of wrong type. See
     * {@link uk.ac.ixvania.cs.nds.rpc.test.app.ITest#equalToThree} and the test
     * class error handling.
     */
    private boolean send_request_of_wrong_type = false;
    
    /**
     * Releases the connection instead of sending the request.
     */
    private boolean terminate_connection_before_request = false;
    
    /**
     * Closes the connection after sending the request.
     */
    private boolean terminate_connection_after_request = false;
    
    
    /**
     * Creates a new test proxy object and attempts to connect to the given server.
     * 
     * @param server_address The network address of the server to connect to.
     */
    public TestProxyFaulty( final InetSocketAddress server_address ) {
    
        super( server_address );
    }
    
    /**
     * Sets the specified fault flag.
     * 
     * @param fault_flag The flag to set. Note that, if an invalid flag is passed
     * in, no appropriate flag is set.
     */
    protected void setFaultFlag( final String fault_flag ) {
        
        // These are separate tests, not else-if. A string equals at most one flag, so one call
        // sets at most one field. Repeated calls accumulate flags, which are never cleared. A null
        // flag throws NullPointerException; an unknown flag changes nothing.
        if ( fault_flag.equals( "-i" ) ) {
            send_invalid_json = true;
        }
        
        if ( fault_flag.equals( "-b" ) ) {
            send_blank_line = true;
        }
        
        if ( fault_flag.equals( "-w" ) ) {
            send_request_of_wrong_type = true;
        }
        
        if ( fault_flag.equals( "-t" ) ) {
            terminate_connection_before_request = true;
        }
        
        if ( fault_flag.equals( "-a" ) ) {
            terminate_connection_after_request = true;
        }
    }
    
    @Override
    protected void sendRequest( final Connection connection, final String method_name, final JSONArray args ) throws Exception {
        
        // Only check requests are altered. If several flags are set, the first one in this order
        // wins.
        if ( method_name.equals( "check" ) ) {
            if ( send_invalid_json ) { // Send invalid JSON.
                connection.println( "not a valid JSON string" );
                return;
            }
            if ( send_blank_line ) { // Send blank line.
                connection.println();
                return;
            }
            if ( terminate_connection_before_request ) { // Terminates the connection before request.
                // The connection is handed back without writing anything, so no request reaches
                // the server for this call.
                super.releaseConnection( connection );
                return;
            }
            if ( terminate_connection_after_request ) { // Terminates the connection after request.
                // The full request is written before the connection is closed. The server receives
                // it, but the client has no connection left to read the reply from.
                super.sendRequest( connection, method_name, args );
                super.closeConnection( connection );
                return;
            }
        }
        
        if ( method_name.equals( "equalToThree" ) && send_request_of_wrong_type ) {
             // A single boolean replaces the real arguments, so the server receives false where
             // equalToThree takes an integer.
             final JSONArray wrong_args = new JSONArray();
             wrong_args.put( false );
             super.sendRequest( connection, method_name, wrong_args );
             return;
        }
        
        // Every other method, and check with no flag set, goes through unchanged. This is why ping
        // still succeeds in bindToServer.
        super.sendRequest( connection, method_name, args );
    }
}
