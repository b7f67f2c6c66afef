package jtoolbar;

import java.awt.event.ActionListener;

import trader.common.ActionKey;

/**
 * A small toolbar button showing the icon of an action key: a flat button of a tool bar.
 */
public class ToolbarButton extends veldaren.ToolbarButton {
    private static final long serialVersionUID = 1L;

    /**
     * @param listener told when the button is pressed, or null
     * @param name the component name of the button
     */
    public ToolbarButton(ActionListener listener, ActionKey key, String name) {
        setIcon(key.getIcon());
        setRolloverIcon(key.getRolloverIcon());
        setName(name);
        setFocusable(false);
        if (listener != null) {
            addActionListener(listener);
        }
    }

    /** The button itself, for callers that hold toolbar buttons of other kinds too. */
    public ToolbarButton getButton() {
        return this;
    }
}
