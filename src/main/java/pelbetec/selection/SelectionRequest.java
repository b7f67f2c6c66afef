package pelbetec.selection;

import trader.tab.TabFilter;

import belvalio.WindowGroup;

/**
 * A request to show something in a tab window of a window group.
 */
public class SelectionRequest extends SelectionScope
{
    public SelectionRequest(WindowGroup group)
    {
        super(group);
    }

    /**
     * @return the tabs that the request may reuse: any open tab
     */
    public TabFilter getTabFilter()
    {
        return tab -> tab != null;
    }
}
