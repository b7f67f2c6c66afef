package pelbetec.selection;

import java.awt.Component;

import javax.swing.JFrame;

/**
 * The frame an action was started in, and the component that had the focus there.
 */
public class FocusContext
{
    private final Component m_component;
    private JFrame m_frame;

    public FocusContext(Component component, JFrame frame)
    {
        m_component = component;
        m_frame = frame;
    }

    public Component getComponent()
    {
        return m_component;
    }

    /**
     * @return the frame, null if the component is in none
     */
    public JFrame getFrame()
    {
        return m_frame;
    }

    public void setFrame(JFrame frame)
    {
        m_frame = frame;
    }
}
