/*
 * A BacktestingOrderSidecar titled with the preview orders label. Its content is a
 * SecondarySidecarPanel over the sidecar data, and its trade action is a ConfirmAction tagged
 * PREVIEW_ORDERS_ACTION.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.PortfolioModel;
import veldaren.sidecar.SidecarType;
import trader.action.TaggedActionHandler;
import trader.common.tag.TimeTagLabels;

public class PreviewOrdersSidecar extends BacktestingOrderSidecar {
    @Override
    protected String getSidecarName() {
        return TimeTagLabels.PREVIEW_ORDERS.getText();
    }

    public PreviewOrdersSidecar(BacktestingSidecar backtestingSidecar, PortfolioModel portfolioModel, String str, SidecarType sidecarType) {
        super(backtestingSidecar, portfolioModel, str, sidecarType);
    }

    @Override
    protected SidecarContentPanel createPreviewPanel(BacktestingOrderSidecar backtestingOrderSidecar) {
        // The panel is given the sidecar passed in, which may differ from this one.
        return new SecondarySidecarPanel(getSidecarData(), backtestingOrderSidecar);
    }

    @Override
    protected TaggedActionHandler getTradeAction() {
        return new ConfirmAction(this, TimeTagLabels.PREVIEW_ORDERS_ACTION);
    }
}
