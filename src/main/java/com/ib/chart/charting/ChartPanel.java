package com.ib.chart.charting;

import com.ib.chart.charting.gui.PopupHost;

import java.awt.Component;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The bar of a chart that opens its period popup: the popup shows right below it. Its trigger is
 * the button that opens the popup; presses on it leave the popup to the button.
 */
public abstract class ChartPanel extends JPanel implements PopupHost {
	private static final long serialVersionUID = 1L;

	protected ChartPanel(LayoutManager layout) {
		super(layout);
	}

	/** The state of the chart whose period the popup shows. */
	public abstract ChartState getChartState();

	/** The component that opens the popup. */
	public abstract Component getTriggerComponent();

	/** The component that the popup is attached to. */
	public abstract Component getAnchorComponent();

	/** Leaves the trigger as it is while no popup shows. */
	public abstract void resetClickMode();
}
