package com.ib.chart.charting.gui.timeperiod;

/**
 * The saved periods of a chart, the first list of its period popup.
 */
interface PeriodSelectorContent extends PeriodPopupContent {
	@Override
	PeriodColors getColors();
}
