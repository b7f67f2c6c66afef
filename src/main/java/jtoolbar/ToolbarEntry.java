package jtoolbar;

import javax.swing.JComponent;

import pelbetec.HotkeyMgr;

/**
 * Something a toolbar can show: it makes its own component.
 */
public interface ToolbarEntry {
    /** The class of the action the entry runs; null when it runs none. */
    Class<?> getActionClass();

    String getName();

    /**
     * @param customizeMode true while the user arranges the toolbar
     */
    JComponent createComponent(HotkeyMgr hotkeyMgr, boolean customizeMode);
}
