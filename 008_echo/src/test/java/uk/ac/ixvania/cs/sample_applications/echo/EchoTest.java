/*
 * Deploys an echo server and connects a client to the address the server reports. It checks that
 * each message, including an empty one, comes back unchanged. The finally block shuts the server
 * down even when an assertion fails.
 */
package uk.ac.ixvania.cs.sample_applications.echo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EchoTest {

    @Test
    public void deployedServerEchoesEveryMessage() throws Exception {

        EchoServer server = new EchoBootstrap("127.0.0.1:0", "5000").deploy();
        try {
            EchoClient client = new EchoClient(server.getAddress(), 5000, 5000);
            assertEquals("hello", client.echo("hello"));
            assertEquals("second message", client.echo("second message"));
            assertEquals("", client.echo(""));
        } finally {
            server.shutdown();
        }
    }
}
