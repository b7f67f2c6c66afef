package pelbetec.selection;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JFrame;

/**
 * The frame an action was started in, and the component that had the focus there.
 */
public class FocusContext implements SelectionHost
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

    @Override
    public Window getWindow()
    {
        return m_frame;
    }

    /**
     * @return the selections of the focused component when it keeps any, else none
     */
    @Override
    public SelectedItem[] getSelections(SelectionMode mode)
    {
        return m_component instanceof SelectionHost ? ((SelectionHost) m_component).getSelections(mode) : new SelectedItem[0];
    }
}
