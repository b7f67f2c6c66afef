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

    /** The page whose context id is the key's id; null when there is none. */
    public Page getPage(PageKey key) {
        for (PageModel page : m_pages) {
            if (page.getContextId() == key.getId()) {
                return page;
            }
        }
        return null;
    }

    /** What is known of the page of the key; null when there is no such page. */
    public PageInfo getPageInfo(PageKey key) {
        Page page = getPage(key);
        return page == null ? null : new PageInfo((PageModel) page);
    }

    /** True while the page is the current one. */
    public boolean isActive(PageInfo info) {
        return info.getPage() == m_current;
    }

    public void remove(PageInfo info) {
        remove(info.getPage());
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

    /**
     * The page that the requests of the connection act on: the session's default page for the
     * session's own connection, null for any other.
     */
    public PageModel getPageModel(Connection connection) {
        return connection != null && connection == AppContext.getInstance().getConnection() ? getDefault() : null;
    }

    /** As getPageModel: the page of the connection, or null. */
    public Page findPage(Connection connection) {
        return getPageModel(connection);
    }

    /** What the page shows: its model of rows, the page itself for a page model; null for another page. */
    public PageContent getContent(Page page) {
        if (!(page instanceof PageModel)) {
            return null;
        }
        final PageModel model = (PageModel) page;
        return () -> model;
    }
}
