/*
 * Turns a change of the selected tab into a content selection on the sub chart manager.
 */
package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContentPanel;

import java.util.logging.Level;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jutils.ChartDebugLog;
import jutils.ChartLogWriter.DebugArea;

/**
 * ChangeListener for tab chart
 */
final class TabChangeListener implements ChangeListener {
	final TabbedChartView owner;

	private TabChangeListener(TabbedChartView view) {
		owner = view;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		int index = TabbedChartView.getTabs(owner).getSelectedIndex();
		// Index -1 means no tab is selected, for example while tabs are being emptied.
		if (index == -1)
			return;
		// Assumes tab i shows the i-th content of the active list. The add tab never arrives here,
		// since the pane intercepts selecting it.
		ChartContentPanel content = owner.getActive().get(index);
		ChartDebugLog.log(DebugArea.CHARTS, Level.FINER, owner, "tabChange", index, TabbedChartView.getTabs(owner).getTabCount(), content);
		owner.getOwner().selectContent(content);
	}

	/**
	 * The tag is ignored; since the one-argument constructor is private, other classes use this
	 * one.
	 */
	TabChangeListener(TabbedChartView view, TabbedChartViewAccess tag) {
		this(view);
	}
}
