package com.ib.chart.charting;

import com.ib.chart.charting.gui.DrawInfo;
import com.ib.chart.charting.plot.PlotSet;

import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;

/**
 * The plots of a chart and the time axis that they share, and where the last drawing put them.
 * Both are null until the chart has data.
 */
public class PlotModel {
	private final DrawInfo drawInfo;
	private PlotSet plotSet;
	private ValueAxis timeAxis;

	public PlotModel(DrawInfo drawInfo) {
		this.drawInfo = drawInfo;
	}

	public PlotSet getPlotSet() {
		return plotSet;
	}

	public ValueAxis getTimeAxis() {
		return timeAxis;
	}

	/** Puts the plots in place of those before, on the time axis. */
	public void setPlots(PlotSet plotSet, ValueAxis timeAxis) {
		this.plotSet = plotSet;
		this.timeAxis = timeAxis;
	}

	/**
	 * The data area of the plot that spans the vertical position in the last drawing, or null
	 * when no plot does.
	 */
	public Rectangle2D getPlotAreaAt(double y) {
		PlotRenderingInfo info = drawInfo.getRenderingInfo().getPlotInfo();
		if (info.getSubplotCount() == 0) {
			return contains(info.getDataArea(), y) ? info.getDataArea() : null;
		}
		for (int i = 0; i < info.getSubplotCount(); i++) {
			Rectangle2D area = info.getSubplotInfo(i).getDataArea();
			if (contains(area, y)) {
				return area;
			}
		}
		return null;
	}

	private static boolean contains(Rectangle2D area, double y) {
		return area != null && area.getHeight() > 0 && y >= area.getMinY() && y <= area.getMaxY();
	}
}
