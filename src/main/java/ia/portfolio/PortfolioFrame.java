/*
 * Portfolio window that records an open-feature usage event when it is created. On close it asks
 * the close handler for a veto, then for confirmation, before closing the underlying portfolio.
 * During close it sets a per-portfolio closing flag and hands the close to
 * AbstractPortfolioFrame.closePortfolio with a PortfolioCloseTask. If that call throws, it clears
 * the flag again.
 */
package ia.portfolio;

import elradex.AppEnvironment;
import elradex.IAUsageStatistics.IaFeature;
import elradex.RiskNavPortfolioAnalysis;

import jutils.ErrorLog;

import calvarel.ia.PortfolioAnalysisIf;
import calvarel.risknav.PortfolioAnalysisFrameIf;

import trader.common.SecondaryWindowSlot;
import trader.common.tag.TimeTagLabels;

/** The UI component that contains menus and other content related to managing a
 * portfolio. */
public class PortfolioFrame extends AbstractPortfolioFrame {

    /**
     * The feature tag depends on getAnalysis at construction time. A RiskNavPortfolioAnalysis is
     * tracked as a multi-account open; anything else, including null, is tracked as an ordinary
     * open.
     */
    public PortfolioFrame(SecondaryWindowSlot slot, String title) {
        super(slot, title);
        IaFeature feature = isMultiAccountPortfolio() ? IaFeature.OpenMultiAccountPortfolio
                : IaFeature.OpenMyPortfolio;
        AppEnvironment.getInstance().getUsageStatistics().track(feature);
    }

    /**
     * When PortfolioManager.stopped is set, the method returns at once without asking the close
     * handler. A veto also returns early. A refused confirmation skips both the portfolio close
     * and cleanUp.
     */
    @Override
    protected void onClosed() {
        boolean stop = PortfolioManager.stopped;
        try {
            if (stop || getCloseHandler().isVetoed()) {
                return;
            }
            if (stop || getCloseHandler().confirmClose()) {
                super.onClosed();
                final PortfolioAnalysisFrameIf frame = getAnalysisFrame();
                final PortfolioAnalysisIf analysis = getAnalysis();
                // Needs both the analysis frame and its analysis, because the portfolio name is
                // read from the analysis.
                if (stop || frame != null && analysis != null) {
                    String portfolioName = analysis.getPortfolio().getName();
                    try {
                        AppEnvironment.getInstance().getClosingFlags().setClosing(portfolioName);
                        AbstractPortfolioFrame.closePortfolio(frame, portfolioName, new PortfolioCloseTask(this, portfolioName));
                    } catch (RuntimeException ex) {
                        AppEnvironment.getInstance().getClosingFlags().clearClosing(portfolioName);
                        ErrorLog.log("Couldn't properly unset the portfolio closing flag. Closing it early.");
                        ErrorLog.logError(ex);
                    }
                }
                cleanUp();
            }
        } catch (RuntimeException e) {
            throw e;
        }

    }

    /**
     * True only for a non-null RiskNavPortfolioAnalysis; the instanceof test alone already rejects
     * null.
     */
    private boolean isMultiAccountPortfolio() {
        PortfolioAnalysisIf analysis = getAnalysis();
        return analysis != null && analysis instanceof RiskNavPortfolioAnalysis;
    }

    @Override
    protected PortfolioController createController() {
        return new PortfolioFrameController(this);
    }

    @Override
    public void saveAsPortfolio() {
        // Does nothing when no analysis frame is attached.
        PortfolioAnalysisFrameIf analysisFrame = getAnalysisFrame();
        if (analysisFrame == null)
            return;
        analysisFrame.doSaveAsPortfolio();
    }

    @Override
    protected String getTitleLabel() {
        return TimeTagLabels.PORTFOLIO_TITLE.getText();
    }
}
