/*
 * Opens the divest order sidecar for a bundle. An access check runs first, but only when ENABLED
 * is unset. The task then closes the invest and rebalance sidecars, builds a DivestOrder that
 * reads this task's partition, and opens the divest sidecar at the divest anchor with a title
 * formatted from the bundle label.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.partitions.PartitionBalance;
import feature.backtesting.data.CompositionWeights;
import feature.portfoliobuilder.ui.AccessChecker;

import java.awt.Component;

import veldaren.sidecar.SidecarType;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

class DivestTask implements Runnable {
    final PortfolioBuilderView owner;
    final CompositionWeights bundle;
    final PartitionBalance partition;

    DivestTask(PortfolioBuilderView owner, CompositionWeights bundle, PartitionBalance partition) {
        this.owner = owner;
        this.bundle = bundle;
        this.partition = partition;
    }

    @Override
    public void run() {
        if (!PortfolioBuilderView.ENABLED) {
            if (!AccessChecker.isAllowed(ErrorLog.windowOf((Component) owner))) {
                return;
            }
        }

        PortfolioBuilderView.disposeSidecars(owner, new SidecarType[] {
                SidecarType.PORTFOLIO_BUILDER_INVEST,
                SidecarType.PORTFOLIO_BUILDER_REBALANCE
        });

        // The order keeps a reference to this task and reads task.partition on each getter call.
        final DivestOrder orderEntry = new DivestOrder(this, PortfolioBuilderView.getPanel(owner), bundle);
        PortfolioBuilderView.openSidecar(
                owner,
                orderEntry,
                PortfolioBuilderView.getDivestAnchor(owner),
                TimeTagLabels.DIVEST_LABEL.format(new String[] {PortfolioBuilderView.getBundleLabel(bundle)}),
                SidecarType.PORTFOLIO_BUILDER_DIVEST
        );
    }
}
