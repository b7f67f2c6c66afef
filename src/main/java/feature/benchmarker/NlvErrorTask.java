/*
 * Runs when an NLV request fails. It stores Double.MAX_VALUE as the NLV and clears the requested
 * flag. With the flag clear, NLV_COMPUTED fires only if a computation already exists, and the
 * state is recomputed first.
 */
package feature.benchmarker;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class NlvErrorTask
extends TileModel {
    final NlvListener owner;

    NlvErrorTask(NlvListener nlvListener, TileContext tileContext) {
        super(tileContext);
        this.owner = nlvListener;
    }

    @Override
    public void execute() {
        BenchmarkerState.setNlv(this.owner.model, Double.MAX_VALUE);
        BenchmarkerState.getNlvRequested(this.owner.model).set(false);
        BenchmarkerState benchmarkerState = this.owner.model;
        if (!BenchmarkerConfig.flag) {
            if (BenchmarkerState.getComputation(benchmarkerState) == null) {
                return;
            }
            BenchmarkerState.recompute(this.owner.model);
            benchmarkerState = this.owner.model;
        }
        benchmarkerState.getModel().fireEvent(BenchmarkerModelEvent.Type.NLV_COMPUTED);
    }
}
