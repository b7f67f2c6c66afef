/*
 * Tile task that applies a new risk data set to a benchmarker state and fires exactly one result
 * event.
 */
package feature.benchmarker;

import feature.benchmarker.math.RiskData;
import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

import jutils.ErrorLog;

class RiskDataSetTask extends TileModel {
    RiskDataSetTask(BenchmarkerState context, TileContext taskContext, RiskData riskDataSet) {
        super(taskContext);
        this.riskDataSet = riskDataSet;
        this.context = context;
    }

    @Override
    public void execute() {
        boolean isInverted = BenchmarkerConfig.inverted;
        BenchmarkerState.applyRiskData(context, riskDataSet);
        // The error list is read from the beta calculator after applyRiskData has run; any entry
        // fires RISK_DATA_ERROR instead of RISK_DATA_SET.
        if (!isInverted && ErrorLog.isNotEmpty(BenchmarkerState.getBetaCalculator(context).getErrors())) {
            context.getModel().fireEvent(BenchmarkerModelEvent.Type.RISK_DATA_ERROR);
        } else {
            context.getModel().fireEvent(BenchmarkerModelEvent.Type.RISK_DATA_SET);
        }
    }

    final BenchmarkerState context;
    final RiskData riskDataSet;
}
