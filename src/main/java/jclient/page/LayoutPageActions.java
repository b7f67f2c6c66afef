package jclient.page;

import jclient.AppContext;

/**
 * The commands that open the pages of page mode's layouts in the running session.
 */
public final class LayoutPageActions {
    /** Opens the primary page, or brings it to the front. */
    public static final PageAction PRIMARY_PAGE_ACTION = e -> AppContext.getInstance().pages().primaryPage().open();

    /** Opens the secondary page, or brings it to the front. */
    public static final PageAction SECONDARY_PAGE_ACTION = e -> AppContext.getInstance().pages().secondaryPage().open();

    private LayoutPageActions() {
    }
}
