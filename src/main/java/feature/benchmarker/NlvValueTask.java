/*
 * Runs when an NLV value arrives. It stores the value and clears the requested flag set by
 * NlvReadyTask. With the flag clear, it recomputes and fires NLV_COMPUTED only when a computation
 * already exists.
 */
package feature.benchmarker;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class NlvValueTask
extends TileModel {
    final Double value;
    final NlvListener owner;

    NlvValueTask(NlvListener nlvListener, TileContext tileContext, Double d) {
        super(tileContext);
        this.owner = nlvListener;
        this.value = d;
    }

    @Override
    public void execute() {
        // The stored value replaces the Double.MAX_VALUE that the ready or error task may have
        // left.
        BenchmarkerState.setNlv(this.owner.model, this.value.doubleValue());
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
