/*
 * Recomputes the portfolio's beta against the current benchmark and stores the result on the
 * owning BenchmarkerState. Each position's beta comes from reference data, and its weight comes
 * from the realized value in the partition slot. Contracts that lack a beta or a value are
 * gathered into a list that is stored with the result.
 */
package feature.benchmarker;

import com.ib.jolt.ref.contract.ContractID;

import feature.benchmarker.math.RiskMath;
import feature.combo.position.ComboPositionAggregation;
import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;
import feature.partitions.PartitionChange;
import feature.partitions.PartitionSlot;

import elradex.AppEnvironment;
import ia.ref.ContractPair;
import ia.ref.ReferenceData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jcolumn.portfolio.PositionView;

import talrenex.calc.PortfolioValue;

import portfolio.AbstractPosition;
import portfolio.PositionRow;

class BenchmarkRecalcTask extends TileModel {
    BenchmarkRecalcTask(BenchmarkerPositionProvider positionProvider, TileContext context) {
        super(context);
        this.positionProvider = positionProvider;
    }

    // weighted average beta of the positions against the benchmark; a missing beta counts as 1.0
    @Override
    public void execute() {
        boolean isInverted = BenchmarkerConfig.inverted;
        ReferenceData refData = AppEnvironment.instance().getReferenceData();
        // The beta is weightedRiskSum / weightSum. For example, risks 100 and 300 with betas 1.2
        // and 0.8 give (120 + 240) / 400 = 0.9.
        double weightedRiskSum = 0;
        double weightSum = 0.;
        ContractID benchmarkerId = new ContractID(BenchmarkerState.getBenchmarkId(positionProvider.owner));
        List<PositionRow> positions = positionProvider.owner.getCalculator().getPortfolio().getPositions();
        // A contract can be listed twice, once for a defaulted beta and once for a missing value.
        List missingContracts = new ArrayList<>();
        for (Iterator<PositionRow> ptr = positions.iterator(); ptr.hasNext();) {
            AbstractPosition position = ptr.next();
            // The rows are the partition's positions: its slot of the contract gives their value.
            PartitionChange change = BenchmarkerState.getPartitionChange(positionProvider.owner);
            // With no partition change stored yet, every slot is null, and each position ends up
            // in the missing list.
            PartitionSlot slot = change == null ? null : change.getSlot(position.getConid());
            if (isInverted)
                return;
            // Positions whose descriptor is ignored add neither weight nor a missing entry.
            if(!isInverted && position.getContract().getDescriptor().isIgnored())
                continue;
            // The beta is looked up for the pair (benchmark, position conid).
            Double beta = refData.getBeta(new ContractPair(benchmarkerId, new ContractID(position.getConid())));
            if(!isInverted && beta!=null && beta.isNaN()
                    || (isInverted || beta==null)) {
                // The defaulted 1.0 still enters the weighted sum, and the contract is also
                // reported as missing.
                beta = 1.0;
                missingContracts.add(position.getContract());
            }

            // The realized value is read from the slot with no combo aggregation, in the TRADES
            // view.
            PortfolioValue realizedPosition = slot == null ? null : slot.getValue( ComboPositionAggregation.NONE, PositionView.TRADES);
            boolean hasRealizedPnl = PortfolioValue.hasValue(realizedPosition);
            if(!isInverted){
                if(hasRealizedPnl){
                    // A position is weighted only when it has a realized value; otherwise it is
                    // reported as missing and does not count.
                    double risk = RiskMath.riskWeight(realizedPosition.getMetrics().getMarketValue(), position.getQuantity());
                    weightedRiskSum += beta * risk;
                    weightSum += risk;
                    if(isInverted)
                        missingContracts.add(position.getContract());
                } else {
                    missingContracts.add(position.getContract());
                }
            }
            if(isInverted)
                break;
        }
        // With no weighted positions both sums stay 0.0, and Java evaluates 0.0 / 0.0 to NaN,
        // which is stored as the beta; the error flag is false.
        BenchmarkerState.setBetaResult(positionProvider.owner,
                BenchmarkerState.getBetaCalculator(positionProvider.owner).withBeta(weightedRiskSum / weightSum, missingContracts, false));
    }

    final BenchmarkerPositionProvider positionProvider;

}
