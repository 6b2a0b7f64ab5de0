/*
 * Worker thread for a concurrent RPC stress test. Each instance waits on a shared start latch,
 * then repeatedly calls xSameAsY and arraysEqual on the given ITest and checks every answer with
 * JUnit assertions. Failures are not thrown out of run. They are stored in a shared
 * AtomicReference, which the test can inspect once all threads have counted down the shared end
 * latch. The start latch lets a test release every thread at once, and the end latch lets it wait
 * for all of them.
 */
package uk.ac.ixvania.cs.nds.rpc.test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.hamcrest.core.Is;
import org.junit.Assert;

import uk.ac.ixvania.cs.nds.rpc.RPCException;
import uk.ac.ixvania.cs.nds.rpc.test.app.ITest;
import uk.ac.ixvania.cs.nds.rpc.test.app.TestParameter1;
import uk.ac.ixvania.cs.nds.rpc.test.app.TestParameter2;
import uk.ac.ixvania.cs.nds.rpc.test.app.TestParameter3;

public class RPCTestThread extends Thread {

    private final int maxIterations;
    private final ITest server;
    private final CountDownLatch start_latch;
    private final CountDownLatch end_latch;
    private final AtomicReference<Throwable> exception_holder;

    public RPCTestThread(int max_iterations, ITest server, CountDownLatch start_latch, CountDownLatch end_latch, AtomicReference<Throwable> exception_holder) {

        this.maxIterations = max_iterations;
        this.server = server;
        this.start_latch = start_latch;
        this.end_latch = end_latch;
        this.exception_holder = exception_holder;
    }

    public void run() {

        try {
            // An interrupted wait is recorded in the holder, but the loop still runs afterwards,
            // so the thread still reaches the end latch.
            start_latch.await();
        } catch (InterruptedException e) {
            exception_holder.set(e);
        }

        for (int i = 0; i < maxIterations; i++) {

            try {
                // The expected answers follow TestImpl: an x of 3 matches a t3.y of 3 but not 4,
                // and a null t3 gives false.
                Assert.assertThat(server.xSameAsY(new TestParameter1(3), new TestParameter2("hello", false, new int[0], new TestParameter3(3))), Is.is(true));
                Assert.assertThat(server.xSameAsY(new TestParameter1(3), new TestParameter2("hello", false, new int[0], new TestParameter3(4))), Is.is(false));
                Assert.assertThat(server.xSameAsY(new TestParameter1(3), new TestParameter2("hello", false, new int[0], null)), Is.is(false));

                // arraysEqual compares only the int arrays: two empty arrays or {3, 7} twice are
                // equal, while an empty array against null or against {3} is not.
                Assert.assertThat(server.arraysEqual(new TestParameter2("hello", false, new int[0], null), new TestParameter2("hello", false, new int[0], null)), Is.is(true));
                Assert.assertThat(server.arraysEqual(new TestParameter2("hello", false, new int[]{3, 7}, null), new TestParameter2("hello", false, new int[]{3, 7}, null)), Is.is(true));
                Assert.assertThat(server.arraysEqual(new TestParameter2("hello", false, new int[0], null), new TestParameter2("hello", false, null, null)), Is.is(false));
                Assert.assertThat(server.arraysEqual(new TestParameter2("hello", false, new int[0], null), new TestParameter2("hello", false, new int[]{3}, null)), Is.is(false));

            } catch (AssertionError e) {
                // Each failure replaces whatever the holder held, so only the latest failure
                // across all threads survives, and the loop keeps going after it.
                exception_holder.set(e);
            } catch (RPCException e) {
                exception_holder.set(e);
            } catch (RuntimeException e) {
                exception_holder.set(e);
            }
        }
        // This is counted down once per thread after all iterations, so a test awaiting the end
        // latch resumes only after every thread has finished its loop.
        end_latch.countDown();
    }
}
