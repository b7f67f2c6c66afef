package belvalio;

import veldaren.wintab.Tabable;

public class ContentLoader
{
    private Tabable m_tabable;

    public ContentLoader()
    {
    }

    public void setTabable(Tabable tabable)
    {
        m_tabable = tabable;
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
        if (m_tabable == null) return;
        m_tabable.setContent(content);
    }
}
