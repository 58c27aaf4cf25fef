package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes ThumbLoader's numbered worker threads, at low priority so that loading thumbnails doesn't
 * slow the list being scrolled.
 */
public final class ThumbThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger(1);

    public final Thread newThread(Runnable r) {
        Thread t = new Thread(r, "ThumbLoader #" + count.getAndIncrement());
        t.setPriority(Thread.MIN_PRIORITY);
        return t;
    }
}
