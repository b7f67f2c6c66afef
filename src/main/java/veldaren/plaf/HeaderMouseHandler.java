package veldaren.plaf;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.basic.BasicTableHeaderUI;

/**
 * The mouse handler of a table header: it hands the events to the header UI's own handler, so
 * that columns are resized and moved, and lets subclasses add to that.
 */
public class HeaderMouseHandler extends MouseInputAdapter
{
    private final MouseInputListener m_delegate;

    public HeaderMouseHandler(BasicTableHeaderUI ui)
    {
        m_delegate = ui.new MouseInputHandler();
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        m_delegate.mousePressed(e);
    }

    @Override
    public void mouseDragged(MouseEvent e)
    {
        m_delegate.mouseDragged(e);
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        m_delegate.mouseReleased(e);
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
        m_delegate.mouseClicked(e);
    }

    @Override
    public void mouseMoved(MouseEvent e)
    {
        m_delegate.mouseMoved(e);
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
        m_delegate.mouseEntered(e);
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
        m_delegate.mouseExited(e);
    }
}
