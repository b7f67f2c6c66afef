package obtator.teltelio;

import obtator.jutils.thread.Scheduler;

/**
 * A task of the login that runs after a delay.
 */
public class ColumnPolicy {
    private final Runnable m_task;

    public ColumnPolicy(Runnable task) {
        m_task = task;
    }

    public void schedule(int delayMillis) {
        Scheduler.runLater(delayMillis, new ScheduledTask(this));
    }

    static void runScheduled(ColumnPolicy policy) {
        policy.m_task.run();
    }
}
