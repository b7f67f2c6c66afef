package com.ib.chart.subchart;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

import trader.common.tag.TimeTagLabels;

/**
 * The action of the tabs of a tabbed chart view: choosing the add tab adds a chart.
 */
final class TabActionHandler extends TaggedActionHandler {
	final TabbedChartView owner;

	private TabActionHandler(TabbedChartView owner) {
		super(TimeTagLabels.ADD_CHART);
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.getOwner().addSubChart();
	}

	TabActionHandler(TabbedChartView owner, TabbedChartViewAccess tag) {
		this(owner);
	}
}
