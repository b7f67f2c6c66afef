package veldaren;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.SwingUtilities;

/**
 * Shows or hides parts of a panel when a toggle is switched; subclasses say which parts.
 */
public abstract class ToggleHandler implements ItemListener
{
    private Component m_source;

    @Override
    public void itemStateChanged(ItemEvent e)
    {
        m_source = e.getItem() instanceof Component ? (Component) e.getItem() : null;
        onVisibilityChanged(e.getStateChange() == ItemEvent.SELECTED);
    }

    /**
     * Called when the toggle is switched on (visible) or off; the window of the toggle is laid
     * out again once the
     * parts have changed.
     */
    public void onVisibilityChanged(boolean visible)
    {
        final Component root = m_source == null ? null : SwingUtilities.getRoot(m_source);
        if (root == null)
            return;
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                root.validate();
                root.repaint();
            }
        });
    }
}
