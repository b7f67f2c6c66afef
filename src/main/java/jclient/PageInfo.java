package jclient;

/**
 * What the page registry knows of one of its pages.
 */
public class PageInfo {
    private final PageModel m_page;

    public PageInfo(PageModel page) {
        m_page = page;
    }

    public PageModel getPage() {
        return m_page;
    }
}
