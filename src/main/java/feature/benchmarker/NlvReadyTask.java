/*
 * Runs when an NLV request is announced. It sets the NLV to Double.MAX_VALUE and marks the request
 * as pending. With the flag clear, it recomputes and fires NLV_COMPUTED only when a computation
 * exists.
 */
package feature.benchmarker;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class NlvReadyTask
extends TileModel {
    final NlvListener owner;

    NlvReadyTask(NlvListener nlvListener, TileContext tileContext) {
        super(tileContext);
        this.owner = nlvListener;
    }

    @Override
    public void execute() {
        BenchmarkerState.setNlv(this.owner.model, Double.MAX_VALUE);
        // This is the only NLV task that sets the flag to true; the value and error tasks clear
        // it.
        BenchmarkerState.getNlvRequested(this.owner.model).set(true);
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
