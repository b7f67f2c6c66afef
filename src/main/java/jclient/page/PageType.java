package jclient.page;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.AppContext;
import jclient.PageModel;

/**
 * The kinds of pages of the client. Chosen from a menu, a kind brings its page to the front.
 */
public enum PageType implements ActionListener {
    /** An ordinary page of the user's instruments. */
    DEFAULT,
    ACCOUNT_HISTORY,
    ACCOUNT_SUMMARY,
    BOOK_STATUS,
    OPTIONAL_PANEL,
    PAGE_STATUS,
    PERFORMANCE,
    PORTFOLIO_ENHANCER,
    RESEARCH_SUMMARY,
    RESEARCH_ANALYSTS,
    RESEARCH_ESTIMATES,
    RESEARCH_OWNERSHIP,
    RESEARCH_FILINGS,
    RESEARCH_CALENDAR;

    /** The status and summary pages are services of the session rather than pages of rows. */
    public boolean isService() {
        return this == BOOK_STATUS || this == PAGE_STATUS || this == ACCOUNT_SUMMARY || this == ACCOUNT_HISTORY;
    }

    /** Makes the first page of the kind the current page and gives it the focus. */
    @Override
    public void actionPerformed(ActionEvent e) {
        for (PageModel page : AppContext.getInstance().getPages().getPageModels()) {
            if (page.pageType() == this) {
                AppContext.getInstance().getPages().setCurrentPage(page);
                if (page.getFocusComponent() != null) {
                    page.getFocusComponent().requestFocusInWindow();
                }
                return;
            }
        }
    }
}
