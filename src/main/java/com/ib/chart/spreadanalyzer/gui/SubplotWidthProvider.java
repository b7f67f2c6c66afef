/*
 * Computes an x position that lines the combo box's right edge up with the right edge of one
 * subplot, using the chart panel's last rendering info.
 */
package com.ib.chart.spreadanalyzer.gui;

import java.awt.geom.Rectangle2D;

import javax.swing.JComboBox;

import org.jfree.chart.plot.PlotRenderingInfo;

class SubplotWidthProvider extends CoordinateValue {
	final SubPlotDef			provider;
	final JComboBox				comboBox;
	final SpreadAnalyzerPanel	chart;

	SubplotWidthProvider(SpreadAnalyzerPanel chart, SubPlotDef prov, JComboBox box) {
		this.chart = chart;
		provider = prov;
		comboBox = box;
	}

	@Override
	public int getValue() {
		Rectangle2D plotArea = null;
		PlotRenderingInfo plotInfo = chart.chartPanel.getChartRenderingInfo().getPlotInfo();
		// An ordinal at or beyond the rendered subplot count, or a missing plot area, yields 0.
		if (plotInfo.getSubplotCount() > provider.getSubPlotOrdinal()) {
			PlotRenderingInfo subPlotInfo = plotInfo.getSubplotInfo(provider.getSubPlotOrdinal());
			plotArea = subPlotInfo.getPlotArea();
		}
		if (plotArea == null) {
			return 0;
		}
		// Example: a plot area ending at x 640.4 with a box 120 wide gives 520.4, which rounds to
		// 520.
		return (int)Math.round(plotArea.getMaxX() - comboBox.getWidth());
	}
};
