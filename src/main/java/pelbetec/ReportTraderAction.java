package pelbetec;

import javax.swing.JOptionPane;

import jclient.AppContext;
import jclient.Quote;

import jutils.ErrorLog;

import trader.common.tag.ActionTag;

/**
 * Reports on orders: trade reports that came from outside, and orders that the server rejected.
 */
public final class ReportTraderAction {
    private static final ActionTag REPORT = new ActionTag("ORDER_REPORT");
    private static final ActionTag REJECTED = new ActionTag("ORDER_REJECTED", "The order was rejected: {0}");

    private ReportTraderAction() {
    }

    /**
     * @return true if the quote is a trade report that was entered outside the application
     */
    public static boolean isReport(Quote quote) {
        return quote != null && quote.isExternal();
    }

    /**
     * Shows the trade report.
     */
    public static void openReport(Quote quote) {
        JOptionPane.showMessageDialog(AppContext.getParentWindow(), String.valueOf(quote), REPORT.getText(),
            JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Logs the rejected order and tells the user.
     */
    public static void report(Quote order) {
        String text = REJECTED.format(String.valueOf(order));
        ErrorLog.warn(text);
        JOptionPane.showMessageDialog(AppContext.getParentWindow(), text, REJECTED.getKey(), JOptionPane.WARNING_MESSAGE);
    }
}
