package veldaren.plaf;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Keeps the focus on one component: while a component is locked, focus that leaves it for
 * another component of the same window is brought back. Null releases the lock.
 */
public final class FocusLock
{
    private static Component s_locked;
    private static final PropertyChangeListener LISTENER = new PropertyChangeListener()
    {
        @Override
        public void propertyChange(PropertyChangeEvent evt)
        {
            Component locked = s_locked;
            Object owner = evt.getNewValue();
            if (locked == null || owner == null || owner == locked || !locked.isShowing())
                return;
            if (javax.swing.SwingUtilities.getWindowAncestor((Component) owner) == javax.swing.SwingUtilities.getWindowAncestor(locked))
                locked.requestFocusInWindow();
        }
    };

    static {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("focusOwner", LISTENER);
    }

    private FocusLock()
    {
    }

    public static void setLockedComponent(Component component)
    {
        s_locked = component;
    }
}
