package com.ib.chart.settings.gui;

import java.util.concurrent.atomic.AtomicInteger;

import ji18n.Language;

/**
 * The settings page that lists the graphs of a chart. Items with the same header keep the order
 * in which they were made, unless the page ignores that order.
 */
class GraphsPanel extends SettingsPanelBase {

	/** Numbers the graph items in the order they are made. */
	private static final AtomicInteger itemCounter = new AtomicInteger();

	private final boolean orderIgnored;

	GraphsPanel(boolean orderIgnored) {
		this.orderIgnored = orderIgnored;
	}

	@Override
	public String getTitle() {
		return Language.get("Graphs");
	}

	static AtomicInteger getItemCounter() {
		return itemCounter;
	}

	static boolean isOrderIgnored(GraphsPanel panel) {
		return panel.orderIgnored;
	}
}
