package veldaren.plaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * Hands mouse events that reach a container from outside to the deepest component of the
 * container under the mouse, in that component's coordinates.
 */
public class MouseEventDispatcher extends MouseInputAdapter
{
    private final Container m_target;

    public MouseEventDispatcher(Container target)
    {
        m_target = target;
    }

    private void dispatch(MouseEvent e)
    {
        MouseEvent converted = SwingUtilities.convertMouseEvent(e.getComponent(), e, m_target);
        Component c = SwingUtilities.getDeepestComponentAt(m_target, converted.getX(), converted.getY());
        if (c == null || c == e.getComponent())
            return;
        c.dispatchEvent(SwingUtilities.convertMouseEvent(m_target, converted, c));
    }

    @Override
    public void mouseMoved(MouseEvent e)
    {
        dispatch(e);
    }

    @Override
    public void mouseDragged(MouseEvent e)
    {
        dispatch(e);
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        dispatch(e);
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        dispatch(e);
    }
}
