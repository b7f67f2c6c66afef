package jclient;

import javax.swing.SwingUtilities;

/**
 * Work that runs once on the event thread after the current events: scheduling it again before
 * it ran changes nothing. Subclasses do the work in {@link #perform()} or {@link #execute()}.
 */
public abstract class DeferredTask implements Runnable {
    private boolean m_scheduled;

    /** Runs the task later on the event thread, unless it is already waiting to run. */
    public synchronized void schedule() {
        if (!m_scheduled) {
            m_scheduled = true;
            SwingUtilities.invokeLater(this);
        }
    }

    @Override
    public void run() {
        synchronized (this) {
            m_scheduled = false;
        }
        perform();
    }

    /** The work of the task; by default {@link #execute()}. */
    protected void perform() {
        execute();
    }

    protected void execute() {
    }
}
