package obtator.teltelio;

import javax.swing.SwingUtilities;

/**
 * Runs a task of the login on the Swing thread.
 */
public class TaskOwner {
    private final Runnable m_task;

    public TaskOwner(Runnable task) {
        m_task = task;
    }

    public void runLater() {
        SwingUtilities.invokeLater(new OwnerTask(this));
    }

    static void runTask(TaskOwner owner) {
        owner.m_task.run();
    }
}
