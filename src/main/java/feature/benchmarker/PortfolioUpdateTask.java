/*
 * Applies a portfolio map received through PartitionContracts to the benchmarker state. With the
 * flag clear, an equal map is skipped unless the current partition state needs a reset; otherwise
 * PORTFOLIO_RESET fires and the new map is stored. A PortfolioPartition is then built from the
 * partition base and the stored map, after which PORTFOLIO_SET fires and the state is refreshed.
 */
package feature.benchmarker;

import feature.benchmarker.partition.PartitionState;
import feature.benchmarker.partition.PortfolioPartition;
import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

import java.util.Map;

import jutils.ErrorLog;

class PortfolioUpdateTask
extends TileModel {
    final PartitionContracts outer;

    PortfolioUpdateTask(PartitionContracts partitionContracts, TileContext tileContext) {
        super(tileContext);
        this.outer = partitionContracts;
    }

    @Override
    public void execute() {
        boolean bypass = BenchmarkerConfig.flag;
        Map map = BenchmarkerState.getPortfolio(this.outer.owner.state);
        if (!bypass) {
            // An unchanged portfolio is only reset when the partition asks for it.
            if (ErrorLog.equal(map, this.outer.portfolio)) {
                PartitionState partitionState = BenchmarkerState.getPartitionState(this.outer.owner.state);
                if (bypass) {
                    this.outer.owner.state.getModel().fireEvent(BenchmarkerModelEvent.Type.PORTFOLIO_SET);
                    BenchmarkerState.refresh(this.outer.owner.state);
                    return;
                }
                if (!partitionState.needsReset()) {
                    return;
                }
            }
            // The reset event fires before setPortfolio, so when it goes out the state still holds
            // the previous map.
            this.outer.owner.state.getModel().fireEvent(BenchmarkerModelEvent.Type.PORTFOLIO_RESET);
            BenchmarkerState.setPortfolio(this.outer.owner.state, this.outer.portfolio);
        }
        // The partition is built from the stored map, which by now is the new one. In the reset
        // case with an equal map, the stored and new maps are the same.
        BenchmarkerState.setPartition(this.outer.owner.state, new PortfolioPartition(BenchmarkerState.getPartitionBase(this.outer.owner.state), BenchmarkerState.getPortfolio(this.outer.owner.state)));
        this.outer.owner.state.getModel().fireEvent(BenchmarkerModelEvent.Type.PORTFOLIO_SET);
        BenchmarkerState.refresh(this.outer.owner.state);
    }
}
