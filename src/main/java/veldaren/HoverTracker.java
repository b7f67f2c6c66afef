package veldaren;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JComponent;

/**
 * Tracks whether the mouse is over a component, and repaints the component when that changes.
 */
public class HoverTracker
{
    private final JComponent m_target;
    private boolean m_hovering;

    public HoverTracker(JComponent target)
    {
        m_target = target;
        target.addMouseListener(new MouseExitListener(this));
        target.addMouseMotionListener(new MouseMotionAdapter()
        {
            @Override
            public void mouseMoved(MouseEvent e)
            {
                handleMouse(HoverTracker.this, e, false);
            }
        });
    }

    public boolean isHovering()
    {
        return m_hovering;
    }

    static void handleMouse(HoverTracker tracker, MouseEvent event, boolean exited)
    {
        boolean hovering = !exited;
        if (hovering != tracker.m_hovering) {
            tracker.m_hovering = hovering;
            tracker.m_target.repaint();
        }
    }
}
