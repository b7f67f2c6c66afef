package com.ib.chart.gui;

import com.ib.chart.charting.gui.FickleDrawable;

/**
 * The pane that a chart is shown in; while the chart is drawn into a scaled image, that image.
 */
public class ChartPane
{
	private volatile FickleDrawable fickleDrawable;

	/** The scaled image that the chart is drawn into, null while it is drawn on the screen. */
	public FickleDrawable getFickleDrawable()
	{
		return fickleDrawable;
	}
}
