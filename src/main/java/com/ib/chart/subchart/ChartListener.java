package com.ib.chart.subchart;

import com.ib.chart.charting.gui.ChartViewType;
import com.ib.chart.gui.ChartContentPanel;

import trader.common.chart.ChartChangeListener;
import trader.common.chart.ChartInfo;

/**
 * Listener for chart changes of a subchart.
 */
class ChartListener implements ChartChangeListener {
	private ChartInfo	chart;
	private final ChartContentPanel	content;
	final SubChartManager			owner;

	public ChartListener(SubChartManager owner, ChartContentPanel content) {
		this.owner = owner;
		chart = null;
		this.content = content;
		// Registers itself with the owner when constructed.
		SubChartManager.getChartListeners(owner).add(this);
	}

	@Override
	public void chartChanged(ChartInfo chart) {
		// Checks the new chart, so switching to a layout-sensitive chart refreshes layout. The new
		// chart is stored afterwards.
		if (chart != null && chart.getViewType() == ChartViewType.LAYOUT_SENSITIVE) {
			owner.refreshLayout();
		}
		this.chart = chart;
	}

	static ChartContentPanel getContent(ChartListener listener) {
		return listener.content;
	}
}
