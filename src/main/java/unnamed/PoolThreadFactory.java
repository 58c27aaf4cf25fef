package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes ThreadPool's numbered worker threads.
 */
public final class PoolThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger(1);

    public final Thread newThread(Runnable r) {
        return new Thread(r, "ThreadPool #" + count.getAndIncrement());
    }
}
