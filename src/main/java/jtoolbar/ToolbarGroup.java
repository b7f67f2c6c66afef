package jtoolbar;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
 * Toolbar buttons of which one is selected, reachable through a hotkey.
 */
public class ToolbarGroup extends JPanel {
    private static final long serialVersionUID = 1L;

    private final String m_key;
    private final ButtonGroup m_group = new ButtonGroup();

    /** @param key the hotkey of the group */
    public ToolbarGroup(String key) {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        m_key = key;
    }

    public String getKey() {
        return m_key;
    }

    /** Adds a button, whose action command names what it selects. */
    public void addButton(AbstractButton button) {
        m_group.add(button);
        add(button);
    }

    /** Selects the button whose action command is the selection's text. */
    public void setSelection(Object selection) {
        for (Component c : getComponents()) {
            if (c instanceof AbstractButton && String.valueOf(selection).equals(((AbstractButton) c).getActionCommand())) {
                ((AbstractButton) c).setSelected(true);
            }
        }
    }
}
