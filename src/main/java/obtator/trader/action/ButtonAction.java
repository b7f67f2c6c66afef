package obtator.trader.action;

import java.awt.Component;

import javax.swing.AbstractAction;
import javax.swing.JButton;

/**
 * An action shown as a button. createButton makes a new button for each call; getButton keeps
 * one button for the action.
 */
public abstract class ButtonAction extends AbstractAction {
    private JButton m_button;

    protected ButtonAction(String name) {
        super(name);
    }

    public JButton createButton() {
        return new JButton(this);
    }

    /** The button of this action, created on the first call. */
    public JButton getButton() {
        if (m_button == null)
            m_button = createButton();
        return m_button;
    }

    public Component getComponent() {
        return getButton();
    }
}
