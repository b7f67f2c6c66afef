package feature.partitions;

import feature.combo.position.ComboPositionAggregation;

import jcolumn.portfolio.PositionView;

import jmarketrules.MarketRules;

import jutils.ErrorLog;

import talrenex.calc.PositionCalc;
import talrenex.calc.PositionCalculation;

/**
 * The summary of a snapshot of a partition: its equity, the market value of its priced positions
 * and the equity of its known balances.
 */
public class PartitionSummary {
    /** The denominator of the ratio that the equity is given as. */
    private static final long DENOMINATOR = 100L;

    private final PartitionContents data;

    public PartitionSummary(PartitionContents data) {
        this.data = data;
    }

    public double getEquity() {
        double equity = 0;
        for (PartitionSlot slot : data.getPositions()) {
            PositionCalculation calc = slot.getPositions(ComboPositionAggregation.NONE, PositionView.TRADES);
            if (calc != null && ErrorLog.isValid(calc.getTotals().getValue())) {
                equity += calc.getTotals().getValue();
            }
        }
        for (DpmbBalance balance : data.getBalances()) {
            if (ErrorLog.isValid(balance.getEquity())) {
                equity += balance.getEquity();
            }
        }
        return equity;
    }

    /** The equity as a ratio, in cents. */
    public PositionCalc getSummaryCalc() {
        final MarketRules equity = new MarketRules(Math.round(getEquity() * DENOMINATOR), DENOMINATOR);
        return () -> equity;
    }
}
