package jtoolbar;

import javax.swing.Action;

import trader.common.ActionKey;

/**
 * A toolbar button built for an action, whose text can be hidden.
 */
public class ActionToolbarButton {
    private final Action m_action;
    private final ToolbarButton m_button;

    public ActionToolbarButton(Action action, ActionKey key) {
        m_action = action;
        m_button = new ToolbarButton(action, key, key.getMenuKey());
        m_button.setText((String) action.getValue(Action.NAME));
    }

    /** Shows the action's text beside the icon, or the icon alone. */
    public void setShowLabel(boolean show) {
        m_button.setText(show ? (String) m_action.getValue(Action.NAME) : null);
        m_button.setToolTipText(show ? null : (String) m_action.getValue(Action.NAME));
    }

    public ToolbarButton getButton() {
        return m_button;
    }
}
