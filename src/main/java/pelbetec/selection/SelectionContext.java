package pelbetec.selection;

import java.awt.Component;

import belvalio.WindowGroup;

import trader.tab.FrameHost;
import trader.tab.TabSet;

/**
 * Where a selection was made: the window group, the frame host and the tab set of its window,
 * with the selected items.
 */
public class SelectionContext
{
    /** Context of no particular window. */
    public static final SelectionContext DEFAULT = new SelectionContext(WindowGroup.GROUP_UNKNOWN, new SelectedItem[0]);

    private WindowGroup m_windowGroup;
    private SelectedItem[] m_items;

    public SelectionContext(WindowGroup windowGroup, SelectedItem[] items)
    {
        m_windowGroup = windowGroup;
        m_items = items == null ? new SelectedItem[0] : items;
    }

    /**
     * @return the context of the window holding the component
     */
    public static SelectionContext of(Component component)
    {
        if (component == null)
        {
            return DEFAULT;
        }
        return new SelectionContext(WindowGroup.forComponent(component), new SelectedItem[0]);
    }

    public WindowGroup getWindowGroup()
    {
        return m_windowGroup;
    }

    public SelectedItem[] getItems()
    {
        return m_items;
    }

    public FrameHost getFrameHost()
    {
        return FrameHost.DEFAULT;
    }

    public TabSet getTabSet()
    {
        return TabSet.DEFAULT;
    }

    protected void update(WindowGroup windowGroup, SelectedItem[] items)
    {
        m_windowGroup = windowGroup;
        m_items = items == null ? new SelectedItem[0] : items;
    }
}
