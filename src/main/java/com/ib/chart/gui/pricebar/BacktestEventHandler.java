package com.ib.chart.gui.pricebar;

import com.ib.chart.gui.IconHolder;

import jutils.ErrorLog;

import solleza.ChartEventType;
import solleza.EventSink;

/**
 * Told the data events of a backtest chart: the chart is drawn again when data came, and a
 * missing piece is logged; both are passed on to the next sink.
 */
class BacktestEventHandler implements EventSink {

    final IconHolder owner;
    final EventSink next;

    /**
     * @param next the sink that is told the events after this one, or null for none
     */
    BacktestEventHandler(IconHolder owner, EventSink next) {
        this.owner = owner;
        this.next = next;
    }

    @Override
    public void eventReceived(ChartEventType type) {
        if (owner.getChartMgr() != null) {
            owner.getChartMgr().redraw();
        }
        if (next != null) {
            next.eventReceived(type);
        }
    }

    @Override
    public void eventMissing(ChartEventType type) {
        ErrorLog.log("Backtest chart: no data for \"" + type.statusMessage() + "\"");
        if (next != null) {
            next.eventMissing(type);
        }
    }
}
