package com.ib.chart.gui.pricebar;

import com.ib.chart.charting.axis.AxisModel;
import com.ib.chart.gui.IconHolder;

/**
 * The value axes of a backtest chart: each series, the backtest's own and its benchmark, is
 * shown on an axis of its own.
 */
class BacktestAxisModel extends AxisModel {

    /**
     * The chart panel whose axes these are.
     */
    final IconHolder owner;

    BacktestAxisModel(IconHolder owner) {
        this.owner = owner;
    }
}
