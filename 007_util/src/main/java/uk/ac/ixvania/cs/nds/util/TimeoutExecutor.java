package uk.ac.ixvania.cs.nds.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks on its own threads, each allowed no longer than the timeout.
 */
public final class TimeoutExecutor {

    private final ExecutorService executor;
    private final Duration timeout;
    private final boolean cancel_on_timeout;

    private TimeoutExecutor(final ExecutorService executor, final Duration timeout, final boolean cancel_on_timeout) {

        this.executor = executor;
        this.timeout = timeout;
        this.cancel_on_timeout = cancel_on_timeout;
    }

    /**
     * @param thread_count how many tasks can run at once
     * @param timeout how long each task may take
     * @param daemon_threads whether the threads let the program end while they run
     * @param cancel_on_timeout whether a task that takes too long is interrupted
     * @param name the threads' name
     */
    public static TimeoutExecutor makeTimeoutExecutor(final int thread_count, final Duration timeout, final boolean daemon_threads, final boolean cancel_on_timeout, final String name) {

        final AtomicInteger thread_number = new AtomicInteger();
        final ExecutorService executor = Executors.newFixedThreadPool(thread_count, task -> {
            final Thread thread = new Thread(task, name + " " + thread_number.incrementAndGet());
            thread.setDaemon(daemon_threads);
            return thread;
        });
        return new TimeoutExecutor(executor, timeout, cancel_on_timeout);
    }

    /**
     * @return the task's result
     * @throws TimeoutException if the task takes longer than the timeout
     * @throws Exception the exception the task threw
     */
    public <T> T executeWithTimeout(final Callable<T> task) throws Exception {

        final Future<T> future = executor.submit(task);
        try {
            return future.get(timeout.getLength(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS);

        } catch (final TimeoutException e) {
            if (cancel_on_timeout) {
                future.cancel(true);
            }
            throw e;
        } catch (final ExecutionException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }
}
