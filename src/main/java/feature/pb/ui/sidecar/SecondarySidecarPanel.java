/*
 * Base sidecar panel built with the value 1 (the sell panel passes -1) and titled with the
 * secondary panel tag; all other behaviour comes from BaseSidecarPanel.
 */
package feature.pb.ui.sidecar;

public class SecondarySidecarPanel
        extends BaseSidecarPanel {
    public SecondarySidecarPanel(feature.backtesting.data.PortfolioModel portfolioModel, BacktestingOrderSidecar backtestingOrderSidecar) {
        super(portfolioModel, backtestingOrderSidecar, 1);
    }

    @Override
    trader.common.tag.ActionTag getTagType() {
        return trader.common.tag.TimeTagLabels.SECONDARY_PANEL_TITLE;
    }
}
