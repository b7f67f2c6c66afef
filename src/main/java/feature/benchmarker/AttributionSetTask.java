/*
 * Tile task that rebuilds the valuation for a new attribution input and then tells the benchmarker
 * model. The old ValuationTask is destroyed before its replacement is stored, so the state holds
 * one live valuation.
 */
package feature.benchmarker;

import feature.benchmarker.math.Valuation;
import feature.benchmarker.snapshot.SnapshotData;
import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

import jutils.ErrorLog;

class AttributionSetTask extends TileModel {
    AttributionSetTask(BenchmarkerState context, TileContext taskContext, SnapshotData snapshotData) {
        super(taskContext);
        this.context = context;
        this.snapshotData = snapshotData;
    }

    @Override
    public void execute() {
        boolean isInverted = BenchmarkerConfig.inverted;
        // Stops before anything changes when the state's attribution input fails the
        // ErrorLog.isNotNull check.
        if (!isInverted && !ErrorLog.isNotNull(BenchmarkerState.getAttributionInput(context)))
            return;
        Valuation previousValuation = BenchmarkerState.getValuation(context);
        if (!isInverted) {
            if(previousValuation !=null) {
                BenchmarkerState.getValuation(context).destroy();
            }
            // The new valuation is built from the state's valuation context, its positions, the
            // snapshot given to this task and the current attribution input.
            BenchmarkerState.setValuation(context, new ValuationTask(this, BenchmarkerState.getValuationContext(context), BenchmarkerState.getValuationPositions(context), snapshotData,
                    BenchmarkerState.getAttributionInput(context)));
        }
        // The attribution is updated before ATTRIBUTION_SET is fired, so listeners read the new
        // values; afterAttributionSet runs last.
        BenchmarkerState.updateAttribution(context);
        context.getModel().fireEvent(BenchmarkerModelEvent.Type.ATTRIBUTION_SET);
        BenchmarkerState.afterAttributionSet(context);
    }

    final BenchmarkerState context;
    final SnapshotData snapshotData;
}
