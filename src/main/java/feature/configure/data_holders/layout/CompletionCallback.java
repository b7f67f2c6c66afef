package feature.configure.data_holders.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the tasks queued on it once its work completes; a task queued after that runs at once.
 * Running it completes it.
 */
public class CompletionCallback implements Runnable {

    private final List<Runnable> tasks = new ArrayList<>();
    private boolean completed;

    public void addTask(Runnable task) {
        synchronized (tasks) {
            if (!completed) {
                tasks.add(task);
                return;
            }
        }
        task.run();
    }

    public boolean isCompleted() {
        synchronized (tasks) {
            return completed;
        }
    }

    /** Completes the work: the queued tasks run in order; later calls do nothing. */
    public void complete() {
        List<Runnable> due;
        synchronized (tasks) {
            if (completed) {
                return;
            }
            completed = true;
            due = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (Runnable task : due) {
            task.run();
        }
    }

    @Override
    public void run() {
        complete();
    }
}
