package jclient.readonly;

/**
 * Runs a task of the read-only login in a background thread.
 */
class TaskRunner {
    private final Runnable m_task;

    TaskRunner(Runnable task) {
        m_task = task;
    }

    void start() {
        new BackgroundTask(this).execute();
    }

    static Runnable getTask(TaskRunner runner) {
        return runner.m_task;
    }
}
