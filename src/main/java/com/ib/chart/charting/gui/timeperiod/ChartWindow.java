package com.ib.chart.charting.gui.timeperiod;

import com.ib.chart.charting.ChartView;

import java.awt.Window;

import javax.swing.JWindow;

/**
 * The period popup of a chart as its lists see it: the chart they change, and the one list whose
 * own popup shows.
 */
abstract class ChartWindow extends JWindow {

	ChartWindow(Window owner) {
		super(owner);
	}

	abstract ChartView getChartView();

	/** Makes the panel the active one; the panel it replaces is deactivated. */
	abstract void setActivePanel(PopupPanel panel);

	/**
	 * The list whose popup shows; the list it replaces closes its popup.
	 */
	void setActiveSelector(PeriodPopupContent content) {
		setActivePanel(content);
	}

	/** Hidden, the popup closes the list that shows beside it. */
	@Override
	public void setVisible(boolean show) {
		if (!show) {
			setActivePanel(null);
		}
		super.setVisible(show);
	}
}
