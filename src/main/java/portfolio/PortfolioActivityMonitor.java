package portfolio;

import feature.activitymonitor.ui.ActivityMonitorPanel;
import feature.activitymonitor.ui.PortfolioSource;

import jclient.ClientContext;

/**
 * The activity monitor below the portfolio page. Its rows stand for the page's position rows in
 * the same contract.
 */
public class PortfolioActivityMonitor extends ActivityMonitorPanel {
    private static final long serialVersionUID = 1L;

    private final PortfolioContext m_context;
    private final PortfolioSource m_source;

    /**
     * @param source finds the portfolio row of a monitor row; null to look it up among the rows of
     *        the context
     */
    public PortfolioActivityMonitor(PortfolioContext context, PortfolioSource source) {
        m_context = context;
        m_source = source != null ? source : this::findRow;
    }

    private ClientContext findRow(ClientContext row) {
        if (row == null || row.getContract() == null) {
            return null;
        }
        for (ClientContext each : m_context.getRows()) {
            if (each.getContract() != null && each.getContract().getConid() == row.getContract().getConid()) {
                return each;
            }
        }
        return null;
    }

    @Override
    public DisplayMode mode() {
        return DisplayMode.PORTFOLIO;
    }

    @Override
    public PortfolioSource portfolioSource() {
        return m_source;
    }
}
