package veldaren;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * An action performed later on the event thread. Triggers that come before it runs are folded
 * into one run.
 */
public abstract class DeferredAction implements ChangeListener, ActionListener, Runnable
{
    private boolean m_pending;

    public abstract void perform();

    /**
     * Has the action performed once the events at hand are handled.
     */
    public void schedule()
    {
        if (m_pending)
            return;
        m_pending = true;
        SwingUtilities.invokeLater(this);
    }

    @Override
    public void run()
    {
        m_pending = false;
        perform();
    }

    @Override
    public void stateChanged(ChangeEvent e)
    {
        schedule();
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        schedule();
    }
}
