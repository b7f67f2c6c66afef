package com.ib.chart.subchart;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler2;

import trader.common.tag.TimeTagLabels;

final class SubChartAction extends ActionHandler2 {
	final TabbedChartView	owner;

	private SubChartAction(TabbedChartView owner) {
		super(TimeTagLabels.ADD_CHART);
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Adding a chart is delegated to the manager that owns this view.
		owner.getOwner().addSubChart();
	}

	SubChartAction(TabbedChartView owner, TabbedChartViewAccess tag) {
		this(owner);
	}
}
