package uk.ac.ixvania.cs.nds.rpc.test.nostream;

import java.lang.reflect.InvocationTargetException;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

import org.junit.Assert;
import org.junit.Test;

import uk.ac.ixvania.cs.nds.registry.IRegistry;
import uk.ac.ixvania.cs.nds.registry.NotBoundException;
import uk.ac.ixvania.cs.nds.registry.RegistryUnavailableException;
import uk.ac.ixvania.cs.nds.registry.nostream.RegistryFactory;
import uk.ac.ixvania.cs.nds.rpc.RPCException;
import uk.ac.ixvania.cs.nds.rpc.test.RPCTestErrorBase;
import uk.ac.ixvania.cs.nds.rpc.test.app.ITest;
import uk.ac.ixvania.cs.nds.rpc.test.app.nostream.TestProxy;
import uk.ac.ixvania.cs.nds.rpc.test.app.nostream.TestServer;

/**
 * <p>Class testing the non-streaming RPC package's ability to handle unexpected
 * and invalid values and data.</p>
 * <p>All tests in this class should throw an appropriate exception in all cases.
 * If an unexpected exception is thrown or a connection fails to be re-established,
 * the test fails.</p>
 */
public class RPCTestErrorHandling extends RPCTestErrorBase {
    
    /** Registry object to use to shut down the registry. */
    private IRegistry registry;
    
    @Override
    protected Class<?> getServerClass() {
        
        // The choice is read when the server starts, so faulty_server must already be set before
        // doSetup. Otherwise the ordinary TestServer is used.
        return faulty_server ? TestServerFaulty.class
                             : TestServer.class;
    }
    
    @Override
    protected ITest bindToServer( InetSocketAddress server_address ) throws RPCException, InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        
        // The proxy type depends on faulty_client at bind time. The casts to TestProxyFaulty in
        // the tests hold only if the flag was true when doSetup bound.
        TestProxy server = faulty_client ? new TestProxyFaulty( server_address )
                                         : new TestProxy( server_address );
        // Ping is not one of the intercepted methods, so it succeeds whatever fault flags are set.
        // It only confirms the server is reachable.
        server.ping();
        return server;
    }

    @Override
    protected void shutdownRegistry() throws UnknownHostException, RegistryUnavailableException, RPCException, NotBoundException {
        
        registry.shutdown();
    }
    
    @Override
    public void setup() throws Exception {
    
        // Do not set up a server here. The server must be set up within the test
        // method so that the relevant fault flags are set and the server starts
        // with appropriate parameters.
        
        super.setup();
        // Kept so shutdownRegistry can stop this registry. Until setup runs the field is null and
        // shutdownRegistry would throw NullPointerException.
        registry = RegistryFactory.FACTORY.getRegistry( true );
    }
    
    /**
     * Tests the case where the client sends a request with the wrong type in place.
     * 
     * @throws Exception
     */
    @Test
    public void clientSendsRequestOfWrongType() throws Exception {
        
        try {
            //// Set-up /////////////////////////////////////////////////////////////
            
            faulty_client = true;
            doSetup();
            ((TestProxyFaulty) server).setFaultFlag( "-w" );
            // Only an RPCException counts as the expected failure. Any other exception propagates
            // and fails the test.
            try {
                server.equalToThree( 3 );
            } catch ( RPCException e ) {
                // A plain proxy is bound and check is called to show the server still serves
                // requests after the bad one.
                faulty_client = false;
                bindToServer();
                server.check();
                return;
            }
            Assert.fail( "expected RPC exception when sending request of wrong type" );
        } finally {
            doTeardown();
        }
    }
    
    @Override
    protected void faultyServerTest( String fault_flag ) throws Exception {
        
        try {
            //// Set-up /////////////////////////////////////////////////////////////
            
            faulty_server = true;
            // The flag travels on the server's command line, so it must be added before doSetup
            // starts the server.
            server_args.add( fault_flag );
            doSetup();
            // Nothing is caught here, so whatever check throws against the faulty server reaches
            // the caller.
            server.check();
        } finally {
            doTeardown();
        }
    }
    
    @Override
    protected void faultyClientTest( String fault_flag ) throws Exception {
        
        try {
            //// Set-up /////////////////////////////////////////////////////////////
            
            faulty_client = true;
            doSetup();
            ((TestProxyFaulty) server).setFaultFlag( fault_flag );
            try {
                server.check();
            } catch ( RPCException e ) {
                faulty_client = false;
                bindToServer();
                server.check();
                return;
            }
            Assert.fail( "expected RPC exception" );
        } finally {
            doTeardown();
        }
    }
}
