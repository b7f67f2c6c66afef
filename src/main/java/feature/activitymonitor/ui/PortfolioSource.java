package feature.activitymonitor.ui;

import jclient.ClientContext;

/**
 * Finds the portfolio row that stands for a row of an activity monitor.
 */
public interface PortfolioSource {

    /** The portfolio row of the row, or null when the portfolio has none. */
    ClientContext lookup(ClientContext row);
}
