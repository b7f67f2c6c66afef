package feature.calendars;

import jclient.AppContext;

/**
 * Opens the street calendar; it is hidden from a session without the street calendar
 * entitlement.
 */
public class ShowStreetCalendarAction {

    private static final String ENTITLEMENT = "StreetCalendar";

    public static boolean isHidden() {
        return !AppContext.getInstance().getPermissions().isEntitled(ENTITLEMENT);
    }
}
