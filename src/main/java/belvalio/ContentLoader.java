package belvalio;

import veldaren.wintab.AbstractWintabTab;
import veldaren.wintab.Tabable;

public class ContentLoader
{
    private Tabable m_tabable;
    private AbstractWintabTab m_tab;

    public ContentLoader()
    {
    }

    public void setTabable(Tabable tabable)
    {
        m_tabable = tabable;
    }

    /** The tab shows the content in place of its compact panel once the content is loaded. */
    public void attach(AbstractWintabTab tab)
    {
        m_tab = tab;
    }

    /**
     * Does nothing until setTabable has given a non-null target; there is no queueing or error.
     */
    /** The content to show; it goes to the target at once when there is one. */
    public void setContent(AbstractContent content)
    {
        loadContent(content);
    }

    public void loadContent(AbstractContent content)
    {
        if (m_tab != null) m_tab.reloadContent(content);
        if (m_tabable == null) return;
        m_tabable.setContent(content);
    }
}
