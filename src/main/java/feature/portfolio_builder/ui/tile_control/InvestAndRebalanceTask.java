/*
 * Opens the rebalance order sidecar for a bundle on behalf of a RebalanceController, reaching the
 * view through owner.owner. An access check runs first, but only when ENABLED is unset. The task
 * then closes the invest and divest sidecars and opens the rebalance sidecar at the view's general
 * anchor with a RebalanceFollowUpOrder.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.partitions.PartitionBalance;
import feature.backtesting.data.CompositionWeights;
import feature.portfoliobuilder.ui.AccessChecker;

import java.awt.Component;

import veldaren.sidecar.SidecarType;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

class InvestAndRebalanceTask implements Runnable {
    final RebalanceController owner;
    final CompositionWeights bundle;
    final PartitionBalance partition;

    InvestAndRebalanceTask(RebalanceController owner, CompositionWeights bundle, PartitionBalance partition) {
        this.owner = owner;
        this.bundle = bundle;
        this.partition = partition;
    }

    @Override
    public void run() {
        if (!PortfolioBuilderView.ENABLED) {
            if (!AccessChecker.isAllowed(ErrorLog.windowOf((Component) owner.owner))) {
                return;
            }
        }

        PortfolioBuilderView.disposeSidecars(owner.owner, new SidecarType[] {
                SidecarType.PORTFOLIO_BUILDER_INVEST,
                SidecarType.PORTFOLIO_BUILDER_DIVEST
        });

        // Unlike in RebalanceOrderTask, the order goes straight to the sidecar here, with no
        // fetchModel or setReady call.
        final RebalanceFollowUpOrder orderEntry = new RebalanceFollowUpOrder(this, PortfolioBuilderView.getPanel(owner.owner), bundle);
        PortfolioBuilderView.openSidecar(
                owner.owner,
                orderEntry,
                PortfolioBuilderView.getAnchor(owner.owner),
                TimeTagLabels.REBALANCE_LABEL.format(new String[] {PortfolioBuilderView.getBundleLabel(bundle)}),
                SidecarType.PORTFOLIO_BUILDER_REBALANCE
        );
    }
}
