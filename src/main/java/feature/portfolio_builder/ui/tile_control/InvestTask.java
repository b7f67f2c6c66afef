/*
 * Opens the invest order sidecar for a bundle using two partition balances. One supplies the
 * account and cash, and the other supplies the net liquidation through InvestOrder.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.partitions.PartitionBalance;
import feature.backtesting.data.CompositionWeights;
import feature.portfoliobuilder.ui.AccessChecker;

import java.awt.Component;

import veldaren.sidecar.SidecarType;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

class InvestTask implements Runnable {
    final PortfolioBuilderView owner;
    final CompositionWeights bundle;
    final PartitionBalance partition;
    final PartitionBalance otherPartition;

    InvestTask(PortfolioBuilderView owner, CompositionWeights bundle, PartitionBalance partition, PartitionBalance otherPartition) {
        this.owner = owner;
        this.bundle = bundle;
        this.partition = partition;
        this.otherPartition = otherPartition;
    }

    @Override
    public void run() {
        // Unlike in DivestTask and InvestAndRebalanceTask, this access check runs whatever ENABLED
        // holds. A refusal opens nothing and closes nothing.
        if (!AccessChecker.isAllowed(ErrorLog.windowOf((Component) owner))) {
            return;
        }

        // The order is built before the divest and rebalance sidecars are closed. DivestTask and
        // InvestAndRebalanceTask close their sidecars first and build the order afterwards.
        final InvestOrder orderEntry = new InvestOrder(this, PortfolioBuilderView.getPanel(owner), bundle);

        PortfolioBuilderView.disposeSidecars(owner, new SidecarType[] {
                SidecarType.PORTFOLIO_BUILDER_DIVEST,
                SidecarType.PORTFOLIO_BUILDER_REBALANCE
        });

        PortfolioBuilderView.openSidecar(
                owner,
                orderEntry,
                PortfolioBuilderView.getInvestAnchor(owner),
                TimeTagLabels.INVEST_LABEL.format(new String[] {PortfolioBuilderView.getBundleLabel(bundle)}),
                SidecarType.PORTFOLIO_BUILDER_INVEST
        );
    }
}
