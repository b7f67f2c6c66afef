package elradex;

import java.awt.Window;
import java.util.HashSet;
import java.util.Set;

/**
 * The names of the portfolios whose windows are being closed.
 */
public class ClosingPortfolios {
    private final String m_name;
    private final Set<String> m_closing = new HashSet<String>();

    public ClosingPortfolios(String name) {
        m_name = name;
    }

    public synchronized void setClosing(String portfolio) {
        m_closing.add(portfolio);
    }

    public synchronized void clearClosing(String portfolio) {
        m_closing.remove(portfolio);
    }

    synchronized boolean contains(String portfolio) {
        return m_closing.contains(portfolio);
    }

    /**
     * True while the portfolio is being closed; a window that is already gone has finished
     * closing, so its portfolio is no longer reported.
     */
    static boolean isClosing(ClosingPortfolios row, String portfolio, Window window) {
        if (window != null && !window.isDisplayable()) {
            row.clearClosing(portfolio);
        }
        return row.contains(portfolio);
    }

    static void markClosing(ClosingPortfolios row, String portfolio) {
        row.setClosing(portfolio);
    }
}
