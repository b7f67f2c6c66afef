package trader.common.factory;

import feature.mt.NewsQueue;
import feature.rss.newswire.NewswireService;

/**
 * Creates the session's services on first use and keeps one instance of each.
 */
public class ServiceFactory
{
    private NewswireService m_newsService;
    private NewsQueue m_newsQueue;

    public synchronized NewswireService getNewsService()
    {
        if (m_newsService == null) {
            m_newsService = new NewswireService();
        }
        return m_newsService;
    }

    /** The queue that runs the session's news requests one after another. */
    public synchronized NewsQueue getNewsQueue()
    {
        if (m_newsQueue == null) {
            m_newsQueue = new NewsQueue();
        }
        return m_newsQueue;
    }
}
