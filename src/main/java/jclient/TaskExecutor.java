package jclient;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The application's queue of background tasks: one daemon thread runs them in the order they
 * were posted.
 */
public class TaskExecutor extends ThreadPoolExecutor {
    public TaskExecutor(String threadName) {
        super(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), r -> {
            Thread t = new Thread(r, threadName);
            t.setDaemon(true);
            return t;
        });
    }

    /** Queues the task behind those posted before it. */
    public void post(Runnable task) {
        execute(task);
    }
}
