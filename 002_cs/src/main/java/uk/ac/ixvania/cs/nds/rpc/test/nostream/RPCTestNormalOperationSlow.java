package uk.ac.ixvania.cs.nds.rpc.test.nostream;

import java.lang.reflect.InvocationTargetException;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

import uk.ac.ixvania.cs.nds.registry.IRegistry;
import uk.ac.ixvania.cs.nds.registry.NotBoundException;
import uk.ac.ixvania.cs.nds.registry.RegistryUnavailableException;
import uk.ac.ixvania.cs.nds.registry.nostream.RegistryFactory;
import uk.ac.ixvania.cs.nds.rpc.AbstractConnectionPool;
import uk.ac.ixvania.cs.nds.rpc.RPCException;
import uk.ac.ixvania.cs.nds.rpc.test.RPCTestSlowBase;
import uk.ac.ixvania.cs.nds.rpc.test.app.ITest;
import uk.ac.ixvania.cs.nds.rpc.test.app.nostream.TestProxy;
import uk.ac.ixvania.cs.nds.rpc.test.app.nostream.TestServer;

/**
 * <p>Class testing the non-streaming RPC package's ability to operate under
 * slow conditions and usage.</p>
 * <p>It is assumed that any functional failures common to this class's
 * superclasses have already been dealt with.</p>
 * <p>If any test fails, an exception is thrown and the test ends immediately,
 * failing overall.</p>
 */
public class RPCTestNormalOperationSlow extends RPCTestSlowBase {

    /** Registry object to use to shut down the registry. */
    private IRegistry registry;

    @Override
    protected Class<?> getServerClass() {

        // Always the ordinary server; no fault flags apply in this class.
        return TestServer.class;
    }

    @Override
    protected ITest bindToServer(final InetSocketAddress server_address) throws RPCException, InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {

        final TestProxy server = new TestProxy( server_address );
        // An unreachable server shows up here as an RPCException, not partway through a slow test.
        server.ping();
        return server;
    }

    @Override
    protected AbstractConnectionPool getConnectionPool() {

        // The same static pool is shared by all TestProxy instances, so its state spans every test
        // in the JVM.
        return TestProxy.CONNECTION_POOL;
    }

    @Override
    protected void shutdownRegistry() throws UnknownHostException, RegistryUnavailableException, RPCException, NotBoundException {

        registry.shutdown();
    }

    @Override
    public void setup() throws Exception {

        super.setup();
        // registry stays null until this runs, and shutdownRegistry depends on it.
        registry = RegistryFactory.FACTORY.getRegistry( true );
    }
}
