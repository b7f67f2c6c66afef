package jtoolbar;

import java.awt.Component;
import java.awt.Container;

import trader.action.ActionHandler;

/**
 * How the items of the user's toolbars are shown: with or without their text and icons.
 */
public class ToolbarPolicy {
    private final boolean m_showLabels;
    private final boolean m_showIcons;

    public ToolbarPolicy(boolean showLabels, boolean showIcons) {
        m_showLabels = showLabels;
        m_showIcons = showIcons;
    }

    /** Shows each toolbar item of the container as the policy says. */
    public void apply(Container toolbar) {
        for (Component c : toolbar.getComponents()) {
            if (c instanceof ToolbarItem) {
                ToolbarItem item = (ToolbarItem) c;
                item.setLabelStyle(m_showLabels ? ActionHandler.STYLE_SHOWN : ActionHandler.STYLE_HIDDEN);
                item.setIconStyle(m_showIcons ? ActionHandler.STYLE_SHOWN : ActionHandler.STYLE_HIDDEN);
            }
        }
    }
}
