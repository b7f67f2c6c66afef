/*
 * Relays content change notifications to a list of update listeners, ignoring which content
 * changed.
 */
package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContentPanel;

import java.util.ArrayList;
import java.util.List;

import jutils.ValueListener;

import trader.common.ui.UpdateListener;

class ListenerBroadcaster implements ValueListener<ChartContentPanel> {
	private final List<UpdateListener>	listeners;
	final SubChartManager				owner;

	private ListenerBroadcaster(SubChartManager owner) {
		this.owner = owner;
		listeners = new ArrayList<>();
	}

	public void addListener(UpdateListener listener) {
		// The list permits duplicates, so a listener added twice is updated twice, and each remove
		// drops only one entry.
		listeners.add(listener);
	}

	public void removeListener(UpdateListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void valueChanged(ChartContentPanel content) {
		// Listeners are updated in the order they were added.
		for (UpdateListener l : listeners) {
			l.update();
		}
	}

	/**
	 * The tag is ignored; since the one-argument constructor is private, other classes use this
	 * one.
	 */
	ListenerBroadcaster(SubChartManager owner, BooleanPropertyApplier tag) {
		this(owner);
	}
}
