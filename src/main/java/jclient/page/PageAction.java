package jclient.page;

import java.awt.event.ActionListener;

import feature.calendars.ShowCalendarAction;

import trader.common.tag.TimeTagLabels;

/**
 * A menu command that opens a page of the client.
 */
public interface PageAction extends ActionListener {
    /** Brings the default page to the front. */
    PageAction DEFAULT_PAGE = PageType.DEFAULT::actionPerformed;

    PageAction EARNINGS_CALENDAR = new WrappedPageAction(new ShowCalendarAction(TimeTagLabels.EARNINGS_CALENDAR));
    PageAction DIVIDEND_CALENDAR = new WrappedPageAction(new ShowCalendarAction(TimeTagLabels.DIVIDEND_CALENDAR));
    PageAction ECONOMIC_CALENDAR = new WrappedPageAction(new ShowCalendarAction(TimeTagLabels.ECONOMIC_CALENDAR));
    PageAction IPO_CALENDAR = new WrappedPageAction(new ShowCalendarAction(TimeTagLabels.IPO_CALENDAR));
    PageAction SPLITS_CALENDAR = new WrappedPageAction(new ShowCalendarAction(TimeTagLabels.SPLITS_CALENDAR));
}
