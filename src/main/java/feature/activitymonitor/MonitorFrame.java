package feature.activitymonitor;

import portfolio.PortfolioModel;

/**
 * A window of the activity monitor, as the portfolio pages that it shows see it.
 */
public interface MonitorFrame {

    /** The portfolio whose pages the window shows. */
    PortfolioModel getPortfolioModel();
}
