package jclient;

import javax.swing.Timer;

/**
 * Work that runs once the given delay has passed without a new start: each restart waits the
 * full delay again.
 */
public abstract class DelayedAction {
    private final Timer m_timer;

    public DelayedAction(int delayMs) {
        m_timer = new Timer(delayMs, e -> perform());
        m_timer.setRepeats(false);
    }

    /** Starts the delay anew. */
    public void restart() {
        m_timer.restart();
    }

    /** The work, run on the event thread. */
    protected abstract void perform();
}
