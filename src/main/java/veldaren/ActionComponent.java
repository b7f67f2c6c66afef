package veldaren;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The component that stands for an action in a panel of actions: a button that performs the
 * action. Its tool tip is the one of this component, so subclasses may give it per position.
 */
public class ActionComponent extends JPanel
{
    private Action m_action;

    public ActionComponent()
    {
        super(new BorderLayout());
        setOpaque(false);
    }

    public ActionComponent(Action action)
    {
        this();
        m_action = action;
        JButton button = new JButton(action)
        {
            @Override
            public String getToolTipText(MouseEvent e)
            {
                return ActionComponent.this.getToolTipText(SwingUtilities.convertMouseEvent(this, e, ActionComponent.this));
            }
        };
        Object tip = action.getValue(Action.SHORT_DESCRIPTION);
        button.setToolTipText(tip != null ? tip.toString() : "");
        add(button, BorderLayout.CENTER);
    }

    public Action getAction()
    {
        return m_action;
    }
}
