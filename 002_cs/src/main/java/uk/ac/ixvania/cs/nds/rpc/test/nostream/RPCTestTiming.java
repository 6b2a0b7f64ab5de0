package uk.ac.ixvania.cs.nds.rpc.test.nostream;

import java.lang.reflect.InvocationTargetException;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

import org.junit.Test;

import uk.ac.ixvania.cs.nds.registry.IRegistry;
import uk.ac.ixvania.cs.nds.registry.NotBoundException;
import uk.ac.ixvania.cs.nds.registry.RegistryUnavailableException;
import uk.ac.ixvania.cs.nds.registry.nostream.RegistryFactory;
import uk.ac.ixvania.cs.nds.rpc.RPCException;
import uk.ac.ixvania.cs.nds.rpc.test.RPCTestBase;
import uk.ac.ixvania.cs.nds.rpc.test.app.ITest;
import uk.ac.ixvania.cs.nds.rpc.test.app.nostream.TestProxy;
import uk.ac.ixvania.cs.nds.rpc.test.app.nostream.TestServer;

/**
 * <p>Class testing the timing of a non-streaming RPC host implementation.</p>
 * <p>This class is not part of a test suite. It is intended to be run on its
 * own to assess the performance of a given host configuration.</p>
 */
public class RPCTestTiming extends RPCTestBase {

    /** Registry object to use to shut down the registry. */
    private IRegistry registry;

    @Override
    protected Class<?> getServerClass() {

        // Always the ordinary server, so timings reflect the unmodified request path.
        return TestServer.class;
    }

    @Override
    protected ITest bindToServer(final InetSocketAddress server_address) throws RPCException, InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {

        final TestProxy server = new TestProxy( server_address );
        // Binding pings once, so an unreachable server fails here before any timing starts.
        server.ping();
        return server;
    }

    @Override
    protected void shutdownRegistry() throws UnknownHostException, RegistryUnavailableException, RPCException, NotBoundException {

        registry.shutdown();
    }

    @Override
    public void setup() throws Exception {

        super.setup();
        // Kept only for shutdownRegistry, which needs setup to have run first.
        registry = RegistryFactory.FACTORY.getRegistry( true );
    }

    @Test
    public void timeWork() throws RPCException {

        // Times calls made through the proxy held in the inherited server field.
        timeWork( server );
    }
}
