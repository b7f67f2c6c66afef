package veldaren;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Finds the scroll panes that components lie in.
 */
public final class ScrollPaneUtil
{
    private ScrollPaneUtil()
    {
    }

    /**
     * Returns the nearest scroll pane that holds the component, or null.
     */
    public static JScrollPane findScrollPane(Component c)
    {
        return (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, c);
    }
}
