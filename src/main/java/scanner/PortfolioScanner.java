package scanner;

import belvalio.ScannerContent;

import trader.common.tag.TimeTagLabels;

/**
 * The tab of the portfolio enhancer: a scanner tab that runs the portfolio enhancer's scan.
 */
public class PortfolioScanner extends ScannerWindow {
    private static final long serialVersionUID = 1L;

    /**
     * @param startNow true to start the scan at once rather than when the tab is first shown
     */
    public PortfolioScanner(ScannerContent content, boolean startNow) {
        super(content, startNow);
    }

    @Override
    public String getTabTitle() {
        return TimeTagLabels.PORTFOLIO_ENHANCER.getText();
    }
}
