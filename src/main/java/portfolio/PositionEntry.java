package portfolio;

import feature.combo.position.ComboPositionAggregation;

import jcolumn.portfolio.PositionView;

import talrenex.calc.PositionCalc;

/**
 * A position entry of a partition: the contract id, the quantity multiplier and the calculation
 * of its position for an aggregation and view.
 */
public interface PositionEntry {

    Integer getContractId();

    int getMultiplier();

    PositionCalc getPositionCalc(ComboPositionAggregation aggregation, PositionView view);
}
