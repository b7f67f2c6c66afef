package veldaren;

import javax.swing.JMenuBar;

/**
 * The menu bar of a tool window.
 */
public class ToolMenuBar extends JMenuBar
{
    /**
     * Releases the menus of the bar.
     */
    public void destroy()
    {
        removeAll();
    }
}
