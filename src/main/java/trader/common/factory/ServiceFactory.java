package trader.common.factory;

import feature.rss.newswire.NewswireService;

/**
 * Creates the session's services on first use and keeps one instance of each.
 */
public class ServiceFactory
{
    private NewswireService m_newsService;

    public synchronized NewswireService getNewsService()
    {
        if (m_newsService == null) {
            m_newsService = new NewswireService();
        }
        return m_newsService;
    }
}
