/*
 * Tests the RPC layer end to end over loopback sockets. A TestServer with a TestImpl is started
 * once for the class, and each test calls it through TestProxy or the faulty proxy and server.
 * start runs a server's main on a daemon thread at a port found free just before. It then polls
 * with ping until the server answers, so no test calls the server before it is listening. The
 * tests check that remote calls give the local answers and that exceptions come back as
 * themselves. They also check that faulty replies, faulty requests and an absent server fail with
 * RPCException, while the server keeps serving.
 */
package uk.ac.ixvania.cs.nds.rpc.test.nostream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;

import uk.ac.ixvania.cs.nds.rpc.RPCException;
import uk.ac.ixvania.cs.nds.rpc.test.app.ITest;
import uk.ac.ixvania.cs.nds.rpc.test.app.TestException;
import uk.ac.ixvania.cs.nds.rpc.test.app.TestImpl;
import uk.ac.ixvania.cs.nds.rpc.test.app.TestParameter1;
import uk.ac.ixvania.cs.nds.rpc.test.app.TestParameter2;
import uk.ac.ixvania.cs.nds.rpc.test.app.TestParameter3;
import uk.ac.ixvania.cs.nds.rpc.test.app.nostream.TestProxy;
import uk.ac.ixvania.cs.nds.rpc.test.app.nostream.TestServer;

public class RPCTest {

    private static InetSocketAddress plain_server;

    @BeforeClass
    public static void startPlainServer() throws Exception {

        final TestServer server = new TestServer(new TestImpl());
        plain_server = start(args -> server.runServer(args));
    }

    @Test
    public void everyMethodGivesTheLocalAnswer() throws Exception {

        final ITest proxy = new TestProxy(plain_server);

        proxy.check();
        assertTrue(proxy.equalToThree(3));
        assertFalse(proxy.equalToThree(4));
        assertFalse(proxy.not(true));
        assertTrue(proxy.xIsThree(new TestParameter1(3)));
        // The null argument travels as JSON null and still gives false.
        assertFalse(proxy.xIsThree(null));
        assertTrue(proxy.isEmptyString(""));
        // Quotes and a newline must be escaped for the request to stay one line long and parse on
        // the server.
        assertFalse(proxy.isEmptyString("a \"quoted\"\nline"));
        assertTrue(proxy.xSameAsY(new TestParameter1(3), new TestParameter2("s", true, new int[] {1}, new TestParameter3(3))));
        assertFalse(proxy.xSameAsY(new TestParameter1(3), new TestParameter2("s", true, null, null)));
        assertTrue(proxy.arraysEqual(new TestParameter2("a", false, new int[] {3, 7}, null), new TestParameter2(null, true, new int[] {3, 7}, null)));
        assertFalse(proxy.arraysEqual(new TestParameter2("a", false, new int[0], null), new TestParameter2("a", false, null, null)));
        assertTrue(proxy.allElementsHaveSameX(new TestParameter1[] {new TestParameter1(2), new TestParameter1(2)}));
        assertFalse(proxy.allElementsHaveSameX(new TestParameter1[] {new TestParameter1(2), null}));
        assertFalse(proxy.allElementsHaveSameX(null));
        assertEquals(3, proxy.returnsWithX3().getX());
        // Non-ASCII letters, backslash, slash and tab must survive JSONString escaping and then
        // parsing.
        assertEquals("\u00e9t\u00e9 \\ / \t", proxy.returnsParam("\u00e9t\u00e9 \\ / \t"));
        final TestParameter1[] array = proxy.returnsArrayLength2With5And7();
        assertArrayEquals(new int[] {5, 7}, new int[] {array[0].getX(), array[1].getX()});
        assertNull(proxy.returnsNull());
        assertEquals("", proxy.returnsEmptyString());
        // The server is handed another proxy to its own address, and impl's answer depends on the
        // int: 3 gives true, 2 gives false.
        assertTrue(proxy.passByReference(new TestProxy(plain_server), 3));
        assertFalse(proxy.passByReference(new TestProxy(plain_server), 2));

        try {
            proxy.throwsApplicationException();
            fail();
        } catch (final TestException e) {
            assertEquals("test message", e.getMessage());
        }
        // This expects the NullPointerException itself, not an RPCException. NoStreamProxy gives a
        // rebuilt runtime exception an RPCException cause, and dealWithException passes such an
        // exception on as it is.
        try {
            proxy.throwsNullPointerException();
            fail();
        } catch (final NullPointerException e) {
            // passed through from the server
        }
    }

    @Test
    public void faultyServerRepliesFailWithRPCExceptionAndServingGoesOn() throws Exception {

        // Each flag starts a new TestServerFaulty on its own port. The -w flag is tried with
        // equalToThree and the others with check. After the expected failure, a second call
        // through the same proxy must succeed, which shows the faulty server still serves.
        for (final String flag : new String[] {"-a", "-i", "-b", "-w", "-t"}) {
            final ITest proxy = new TestProxy(start(args -> TestServerFaulty.main(concat(args, flag))));
            try {
                if (flag.equals("-w")) {
                    proxy.equalToThree(3);
                } else {
                    proxy.check();
                }
                fail("no RPCException for server flag " + flag);
            } catch (final RPCException e) {
                assertTrue(proxy.not(false));
            }
        }
    }

    @Test
    public void faultyRequestsFailWithRPCExceptionAndServingGoesOn() throws Exception {

        // These are client-side faults against the shared plain server. After each failure, a new
        // plain proxy must still get an answer, which shows one bad request does not stop the
        // server.
        for (final String flag : new String[] {"-i", "-b", "-w", "-t", "-a"}) {
            final TestProxyFaulty faulty_proxy = new TestProxyFaulty(plain_server);
            faulty_proxy.setFaultFlag(flag);
            try {
                if (flag.equals("-w")) {
                    faulty_proxy.equalToThree(3);
                } else {
                    faulty_proxy.check();
                }
                fail("no RPCException for client flag " + flag);
            } catch (final RPCException e) {
                new TestProxy(plain_server).check();
            }
        }
    }

    @Test(expected = RPCException.class)
    public void callToAnAbsentServerFailsWithRPCException() throws Exception {

        // Nothing listens on a port that was just freed, so the refused connection must come out
        // as RPCException.
        new TestProxy(new InetSocketAddress("127.0.0.1", freePort())).check();
    }

    /**
     * A lambda passed to start can throw checked exceptions, which Runnable does not allow.
     */
    private interface Main {
        void run(String[] args) throws Exception;
    }

    /**
     * Runs a server's main on a free loopback port and waits until it answers.
     */
    private static InetSocketAddress start(final Main main) throws Exception {

        final InetSocketAddress address = new InetSocketAddress("127.0.0.1", freePort());
        final Thread server = new Thread(() -> {
            try {
                // The server's main gets exactly one argument, in the form host:port.
                main.run(new String[] {"127.0.0.1:" + address.getPort()});
            } catch (final Exception e) {
                // Runnable cannot throw checked exceptions, so a failure is rethrown unchecked.
                throw new RuntimeException(e);
            }
        });
        // As a daemon thread, the server does not keep the JVM running after the tests finish.
        server.setDaemon(true);
        server.start();

        // There are up to 101 pings. A sleep of 50 ms follows each of the first 100 failures, so
        // about 5 seconds of sleeping plus the time of each ping. The failure of attempt 100 is
        // rethrown.
        for (int attempt = 0;; attempt++) {
            try {
                new TestProxy(address).ping();
                return address;
            } catch (final RPCException e) {
                if (attempt == 100) {
                    throw e;
                }
                Thread.sleep(50);
            }
        }
    }

    private static int freePort() throws Exception {

        // Port 0 lets the system pick any free port. The socket is closed before the method
        // returns, so the port is free again for the server.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static String[] concat(final String[] args, final String flag) {
        // The result always has two elements: the address in args[0] and then the flag. Any other
        // elements of args are dropped.
        return new String[] {args[0], flag};
    }
}
