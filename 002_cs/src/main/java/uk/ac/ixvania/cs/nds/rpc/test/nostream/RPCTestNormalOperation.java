package uk.ac.ixvania.cs.nds.rpc.test.nostream;

import java.lang.reflect.InvocationTargetException;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

import uk.ac.ixvania.cs.nds.registry.IRegistry;
import uk.ac.ixvania.cs.nds.registry.NotBoundException;
import uk.ac.ixvania.cs.nds.registry.RegistryUnavailableException;
import uk.ac.ixvania.cs.nds.registry.nostream.RegistryFactory;
import uk.ac.ixvania.cs.nds.rpc.AbstractApplicationServer;
import uk.ac.ixvania.cs.nds.rpc.AbstractConnectionPool;
import uk.ac.ixvania.cs.nds.rpc.RPCException;
import uk.ac.ixvania.cs.nds.rpc.test.RPCTestNormalBase;
import uk.ac.ixvania.cs.nds.rpc.test.app.ITest;
import uk.ac.ixvania.cs.nds.rpc.test.app.TestImpl;
import uk.ac.ixvania.cs.nds.rpc.test.app.nostream.TestProxy;
import uk.ac.ixvania.cs.nds.rpc.test.app.nostream.TestServer;

/**
 * <p>Class testing the non-streaming RPC package's ability to operate under normal
 * conditions and usage (note that some invalid queries are included)</p>
 * <p>If any test fails, an exception is thrown and the test ends immediately,
 * failing overall.</p>
 */
public class RPCTestNormalOperation extends RPCTestNormalBase {
    
    /** Registry object to use to shut down the registry. */
    private IRegistry registry;
    
    @Override
    protected Class<?> getServerClass() {
        
        return TestServer.class;
    }
    
    @Override
    protected AbstractApplicationServer instantiateServer() {
        
        // Each call builds a new TestImpl, so every in-process server starts from its own
        // instance.
        return new TestServer( new TestImpl() );
    }
    
    @Override
    protected ITest bindToServer( InetSocketAddress server_address ) throws RPCException, InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        
        // Pinging straight away makes binding fail with RPCException when the server cannot be
        // reached, before any test call is made.
        TestProxy server = new TestProxy( server_address );
        server.ping();
        return server;
    }
    
    @Override
    protected AbstractConnectionPool getConnectionPool() {
        
        // This is a static pool shared by every TestProxy, so connections opened in one test are
        // visible to all proxies in the JVM.
        return TestProxy.CONNECTION_POOL;
    }
    
    @Override
    protected void shutdownRegistry() throws UnknownHostException, RegistryUnavailableException, RPCException, NotBoundException {
        
        registry.shutdown();
    }
    
    @Override
    public void setup() throws Exception {
    
        super.setup();
        // Held only so shutdownRegistry can stop it. shutdownRegistry throws NullPointerException
        // if setup has not run.
        registry = RegistryFactory.FACTORY.getRegistry( true );
    }
}
