package pelbetec.selection;

import trader.tab.TabPolicy;

import belvalio.WindowGroup;

/**
 * A selection that a window follows: the window group it was made in and how the tab that shows
 * it is brought forward.
 */
public class SelectionEvent extends SelectionScope
{
    private final TabPolicy m_tabPolicy;

    public SelectionEvent(WindowGroup group, TabPolicy tabPolicy)
    {
        super(group);
        m_tabPolicy = tabPolicy == null ? TabPolicy.DEFAULT : tabPolicy;
    }

    public TabPolicy getTabPolicy()
    {
        return m_tabPolicy;
    }
}
