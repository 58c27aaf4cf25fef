/*
 * Runs submitted tasks on ten pooled threads fed by an unbounded queue, and can be shut down once.
 * start hands each task to the executor; stop interrupts running tasks and drops queued ones,
 * after which start's execute call rejects new tasks.
 */
package me.cyvavan.media.explorer.loader;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.PoolThreadFactory;

/**
 * Executor wrapper
 */
public class ThreadPool {
    private static final ThreadFactory threadFactory = new PoolThreadFactory();
    private AtomicBoolean stopped = new AtomicBoolean(false);
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(10, 10, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);

    public ThreadPool() {
        // Lets even the ten core threads exit after 60 idle seconds, so an idle pool holds no
        // threads.
        executor.allowCoreThreadTimeOut(true);
    }

    public void start(Runnable r) {
        executor.execute(r);
    }

    public void stop() {
        // The flag makes a repeat stop do nothing.
        if (!stopped.get()) {
            executor.shutdownNow();
            stopped.set(true);
        }
    }

}
