/*
 * A BacktestingOrderSidecar titled with the transmitted orders label. Its content is a
 * SellSidecarPanel over the sidecar data, and its trade action is a RefreshAction tagged
 * TRANSMITTED_ORDERS_ACTION.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.PortfolioModel;
import veldaren.sidecar.SidecarType;
import trader.action.TaggedActionHandler;
import trader.common.tag.TimeTagLabels;

public class TransmittedOrdersSidecar extends BacktestingOrderSidecar {
    @Override
    protected String getSidecarName() {
        return TimeTagLabels.TRANSMITTED_ORDERS.getText();
    }

    public TransmittedOrdersSidecar(BacktestingSidecar backtestingSidecar, PortfolioModel portfolioModel, String str, SidecarType sidecarType) {
        super(backtestingSidecar, portfolioModel, str, sidecarType);
    }

    @Override
    protected SidecarContentPanel createPreviewPanel(BacktestingOrderSidecar backtestingOrderSidecar) {
        // The panel is given the sidecar passed in, which may differ from this one.
        return new SellSidecarPanel(getSidecarData(), backtestingOrderSidecar);
    }

    @Override
    protected TaggedActionHandler getTradeAction() {
        return new RefreshAction(this, TimeTagLabels.TRANSMITTED_ORDERS_ACTION);
    }
}
