package jclient.page;

import jclient.AppContext;
import jclient.PageModel;

import trader.common.tag.TimeTagLabels;

/**
 * Finds the page of a session that the menu commands act on: the current page, else the main
 * page.
 */
public final class PageLocator {
    private final PageModel m_page;

    private PageLocator(PageModel page) {
        m_page = page;
    }

    public static PageLocator forSession(AppContext session) {
        PageModel page = session.getPages().getCurrentPage();
        return new PageLocator(page != null ? page : session.getPages().getMainPage());
    }

    /** The research title for the page: named after the page's account when it has one. */
    public String getTitle() {
        String account = m_page == null ? null : m_page.getAccountName();
        String title = TimeTagLabels.RESEARCH.getText();
        return account == null || account.isEmpty() ? title : title + " - " + account;
    }
}
