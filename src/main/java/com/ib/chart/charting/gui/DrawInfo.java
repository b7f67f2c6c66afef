package com.ib.chart.charting.gui;

import org.jfree.chart.ChartRenderingInfo;

/**
 * What the last drawing of a chart left behind: the areas of its plots and the entities drawn in
 * them. The chart panel that draws the chart hands its rendering info in.
 */
public class DrawInfo {
	private volatile ChartRenderingInfo renderingInfo = new ChartRenderingInfo();

	public ChartRenderingInfo getRenderingInfo() {
		return renderingInfo;
	}

	public void setRenderingInfo(ChartRenderingInfo renderingInfo) {
		this.renderingInfo = renderingInfo;
	}
}
