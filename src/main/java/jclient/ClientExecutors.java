package jclient;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import javax.swing.SwingUtilities;

/** The application's executors: a background scheduler and the Swing event thread. */
public class ClientExecutors implements Executor {
    private final ScheduledExecutorService m_scheduler;

    public ClientExecutors(ScheduledExecutorService scheduler) {
        m_scheduler = scheduler;
    }

    public ScheduledExecutorService getScheduler() {
        return m_scheduler;
    }

    public ScheduledExecutorService scheduler() {
        return m_scheduler;
    }

    /** Runs the task in the background. */
    public Future<?> submit(Runnable task) {
        return m_scheduler.submit(task);
    }

    /** Runs the task later on the Swing event thread. */
    public void invokeLater(Runnable task) {
        SwingUtilities.invokeLater(task);
    }

    /** Runs the task on the Swing event thread, at once when called from it. */
    @Override
    public void execute(Runnable task) {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else {
            SwingUtilities.invokeLater(task);
        }
    }
}
