package obtator.teltelio;

import javax.swing.SwingUtilities;

/**
 * A task that the authentication hands to the Swing thread.
 */
public class EventThreadTask {
    private final Runnable m_task;

    public EventThreadTask(Runnable task) {
        m_task = task;
    }

    public void runLater() {
        SwingUtilities.invokeLater(new TaskRunner(this));
    }

    static void execute(EventThreadTask flags) {
        flags.m_task.run();
    }
}
