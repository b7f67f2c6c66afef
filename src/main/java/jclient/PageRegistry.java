package jclient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The page models of the session, the current one first among them, and their notifier. */
public class PageRegistry {
    private final List<PageModel> m_pages = new CopyOnWriteArrayList<PageModel>();
    private final PageNotifier m_notifier = new PageNotifier();
    private volatile PageModel m_current;

    public void add(PageModel page) {
        m_pages.add(page);
        if (m_current == null) {
            m_current = page;
        }
    }

    /** A tile's table joins the pages of the session without becoming the current one. */
    public void register(PageModel page) {
        m_pages.add(page);
    }

    public void remove(PageModel page) {
        m_pages.remove(page);
        if (m_current == page) {
            m_current = m_pages.isEmpty() ? null : m_pages.get(0);
        }
    }

    public List<PageModel> getPageModels() {
        return new ArrayList<PageModel>(m_pages);
    }

    public PageModel getCurrentPage() {
        return m_current;
    }

    public void setCurrentPage(PageModel page) {
        m_current = page;
    }

    /** The page with the context id becomes the current one; an id of no page changes nothing. */
    public void setActive(int contextId) {
        for (PageModel page : m_pages) {
            if (page.getContextId() == contextId) {
                m_current = page;
                return;
            }
        }
    }

    /** The first page of the session. */
    public PageModel getMainPage() {
        return m_pages.isEmpty() ? null : m_pages.get(0);
    }

    public PageModel getDefault() {
        return m_current != null ? m_current : getMainPage();
    }

    public PageNotifier getNotifier() {
        return m_notifier;
    }
}
