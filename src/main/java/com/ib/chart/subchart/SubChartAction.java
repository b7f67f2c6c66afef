/*
 * Action labelled with the add-chart label that asks the tabbed view's manager to add a sub chart.
 */
package com.ib.chart.subchart;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

import trader.common.tag.TimeTagLabels;

final class SubChartAction extends TaggedActionHandler {
	final TabbedChartView	owner;

	private SubChartAction(TabbedChartView owner) {
		super(TimeTagLabels.ADD_CHART);
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.getOwner().addSubChart();
	}

	/**
	 * The tag is ignored; since the one-argument constructor is private, other classes use this
	 * one.
	 */
	SubChartAction(TabbedChartView owner, TabbedChartViewAccess tag) {
		this(owner);
	}
}
