package veldaren.sidecar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JWindow;

/**
 * Shows a component in a popup window beside a rectangle of the screen: on its right where the
 * screen has room, else on its left.
 */
public class SidecarPopup
{
    private final JWindow m_window;
    private final Rectangle m_bounds;

    /**
     * @param owner the window that owns the popup
     * @param content what the popup shows
     * @param bounds the screen rectangle that the popup is placed beside
     * @param mode how the popup is drawn
     */
    public SidecarPopup(Window owner, Component content, Rectangle bounds, SidecarDisplayMode mode)
    {
        m_window = new JWindow(owner);
        m_bounds = new Rectangle(bounds);
        m_window.getContentPane().add(content, BorderLayout.CENTER);
        if (mode != null && mode.makesWindowTransparent())
        {
            m_window.setBackground(new Color(0, 0, 0, 0));
            ((JComponent) m_window.getContentPane()).setOpaque(false);
        }
    }

    public void display()
    {
        m_window.pack();
        GraphicsConfiguration config = m_window.getGraphicsConfiguration();
        Rectangle screen = config != null ? config.getBounds() : new Rectangle(Integer.MIN_VALUE / 2,
                Integer.MIN_VALUE / 2, Integer.MAX_VALUE, Integer.MAX_VALUE);
        int x = m_bounds.x + m_bounds.width;
        if (x + m_window.getWidth() > screen.x + screen.width)
            x = m_bounds.x - m_window.getWidth();
        m_window.setLocation(x, m_bounds.y);
        m_window.setVisible(true);
    }

    public void destroy()
    {
        m_window.setVisible(false);
        m_window.dispose();
    }
}
