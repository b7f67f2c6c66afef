/*
 * Receives the rebalance data fetched for a RebalanceOrder. If the controller is still
 * rebalancing, it marks the order ready and opens the rebalance sidecar; on failure it clears the
 * timer and shows the error. With ENABLED unset, it also clears the rebalancing flag and drops a
 * result that has no valid balance.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.backtesting.data.RebalanceData;
import feature.pb.data.order.LocalOrderBase;

import java.awt.Component;

import veldaren.DialogUtils;
import veldaren.sidecar.SidecarType;

import jutils.ErrorLog;
import jutils.async.AsyncCallback;

import trader.common.tag.TimeTagLabels;

class RebalanceCallback implements AsyncCallback<RebalanceData> {
    private final RebalanceOrderTask task;
    private final LocalOrderBase order;

    RebalanceCallback(RebalanceOrderTask task, LocalOrderBase order) {
        this.task = task;
        this.order = order;
    }

    @Override
    public void completed(final RebalanceData rebalanceData) {
        if (!PortfolioBuilderView.ENABLED) {
            // A result that arrives after rebalancing was turned off is dropped without opening
            // anything.
            if (!RebalanceController.isRebalancing(task.owner)) {
                return;
            }

            // The flag and timer are cleared before the balance check, so a result with an invalid
            // balance still ends the rebalance.
            RebalanceController.setRebalancing(task.owner, false);
            RebalanceController.setTimer(task.owner, null);

            if (!rebalanceData.hasValidBalance()) {
                return;
            }
        } else if (!RebalanceController.isRebalancing(task.owner)) {
            return;
        }

        // This marks the same order instance that RebalanceOrderTask passed to fetchModel.
        order.setReady(true);

        PortfolioBuilderView.openSidecar(
                task.owner.owner,
                order,
                PortfolioBuilderView.getAnchor(task.owner.owner),
                TimeTagLabels.REBALANCE_LABEL.format(new String[] {PortfolioBuilderView.getBundleLabel(task.bundle)}),
                SidecarType.PORTFOLIO_BUILDER_REBALANCE
        );
    }

    @Override
    public void failed(final Throwable error) {
        if (!PortfolioBuilderView.ENABLED) {
            if (!RebalanceController.isRebalancing(task.owner)) {
                return;
            }

            RebalanceController.setRebalancing(task.owner, false);
        }

        // The timer is cleared in both modes, including under ENABLED when the controller was no
        // longer rebalancing.
        RebalanceController.setTimer(task.owner, null);

        DialogUtils.showMessage(
                ErrorLog.windowOf((Component) task.owner.owner),
                error.getMessage()
        );
    }
}
