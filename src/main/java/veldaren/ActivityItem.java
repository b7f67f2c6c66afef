package veldaren;

import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * An item of an activity indicator: a button that performs its action, or hands the click to a
 * handler that was set.
 */
public class ActivityItem
{
    private final JButton m_button;
    private ActionListener m_handler;

    public ActivityItem(Action action)
    {
        m_button = new JButton(action);
        m_button.setUI(new ActivityIndicatorButtonUI());
    }

    public JButton getButton()
    {
        return m_button;
    }

    /**
     * Hands the clicks of the button to the handler instead of the action.
     */
    public void setHandler(ActionListener handler)
    {
        if (m_handler != null)
            m_button.removeActionListener(m_handler);
        else
            m_button.setAction(null);
        m_handler = handler;
        m_button.addActionListener(handler);
    }
}
