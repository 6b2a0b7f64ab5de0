/*
 * Runs PeriodicHelloWorld's main on its own thread while standard output is captured, then
 * interrupts it after 300 ms. It checks that the first line is the class name followed by {pid=N},
 * that there are more than three lines, and that every later line is the message.
 */
package uk.ac.ixvania.cs.sample_applications.hello_world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class PeriodicHelloWorldTest {

    @Test
    public void printsPropertiesOnceThenTheMessageRepeatedly() throws Exception {

        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Thread runner = new Thread(() -> {
            try {
                PeriodicHelloWorld.main("hi there", "20");
            } catch (InterruptedException e) {
                // expected: interruption ends the loop
            }
        });
        // Redirected before the thread starts so that no line escapes capture. The finally block
        // restores the stream even if joining fails.
        System.setOut(new PrintStream(out, true));
        try {
            runner.start();
            Thread.sleep(300);
            runner.interrupt();
            runner.join(5000);
        } finally {
            System.setOut(original);
        }

        String[] lines = out.toString().split("\\R");
        assertTrue(lines[0].matches(PeriodicHelloWorld.class.getName().replace(".", "\\.") + "\\{pid=\\d+\\}"));
        assertTrue(lines.length > 3);
        for (int i = 1; i < lines.length; i++) {
            assertEquals("hi there", lines[i]);
        }
    }
}
