/*
 * Refreshes a tab's title whenever the contract property of its content changes.
 */
package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContentPanel;

import jutils.ValueListener;

/**
 * Listener for title change of subchart
 */
final class TabAddHandler implements ValueListener<ChartContentPanel> {
	final TabbedChartView owner;

	private TabAddHandler(TabbedChartView chartView) {
		this.owner = chartView;
	}

	@Override
	public void valueChanged(ChartContentPanel content) {
		// The title is rewritten only when that content still has a tab and its title differs.
		TabbedChartView.refreshTabTitle(owner, content);
	}

	TabAddHandler(TabbedChartView chartView, TabbedChartViewAccess tag) {
		this(chartView);
	}
}
