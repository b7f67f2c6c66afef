package obtator.teltelio;

import obtator.jutils.thread.Scheduler;

/**
 * A task of the login that runs after a delay.
 */
public class DelayedLoginTask {
    private final Runnable m_task;

    public DelayedLoginTask(Runnable task) {
        m_task = task;
    }

    public void schedule(int delayMillis) {
        Scheduler.runLater(delayMillis, new ScheduledTask(this));
    }

    static void runScheduled(DelayedLoginTask policy) {
        policy.m_task.run();
    }
}
