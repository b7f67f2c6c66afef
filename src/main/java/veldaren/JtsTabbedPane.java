package veldaren;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

/**
 * A tabbed pane that may end with an "add" tab, which opens a new tab when chosen.
 */
public class JtsTabbedPane extends JTabbedPane
{
    /** The title of the add tab. */
    public static final String ADD_TAB_TITLE = "+";

    /**
     * Returns true when the last tab is the add tab.
     */
    public boolean hasAddTab()
    {
        int n = getTabCount();
        return n > 0 && ADD_TAB_TITLE.equals(getTitleAt(n - 1));
    }

    /**
     * Releases the pane: its tabs and change listeners go.
     */
    public void dispose()
    {
        for (ChangeListener l : getChangeListeners())
            removeChangeListener(l);
        removeAll();
    }
}
