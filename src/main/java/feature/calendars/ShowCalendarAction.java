package feature.calendars;

import jclient.ApplicationMode;

import pelbetec.HotkeyAction;

import trader.common.tag.ActionTag;

/**
 * Opens one of the calendar pages (earnings, economic events...), named by its caption.
 */
public class ShowCalendarAction extends HotkeyAction {

    public ShowCalendarAction(ActionTag caption) {
        super(caption, ApplicationMode.FINANCIAL_DATA);
    }

    public ActionTag getCaption() {
        return getTag();
    }
}
