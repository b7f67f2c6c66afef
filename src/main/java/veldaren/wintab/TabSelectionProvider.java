package veldaren.wintab;

/**
 * Gives the selection of a window tab: the tab itself is what is selected in it.
 */
public class TabSelectionProvider
{
    private final Object m_tab;

    public TabSelectionProvider(Object tab)
    {
        m_tab = tab;
    }

    public Object getSelection()
    {
        return m_tab;
    }
}
