package feature.portfoliobuilder.ui;

import java.awt.Window;

import jclient.AppContext;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

/**
 * Checks that the user may place the orders of an investment before they are built.
 */
public final class AccessChecker {

    private AccessChecker() {
    }

    /**
     * True when the session may trade; otherwise the user is told so in the window.
     */
    public static boolean isAllowed(Window window) {
        if (AppContext.getInstance().canTrade()) {
            return true;
        }
        ErrorLog.showMessage(window, TimeTagLabels.UNAVAILABLE.text(), 2, true);
        return false;
    }
}
