package com.ib.chart.charting.gui;

import com.ib.chart.charting.HmdsChartMgr;
import com.ib.chart.charting.SeriesStyleHolder;
import com.ib.chart.charting.tooltip.TooltipGenerator;

import cybezo.settings.ChartWindowConfig;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.entity.ChartEntity;

import trader.common.hotkey.HotkeyHandler;

/**
 * The view of a chart on top of the chart panel that traps the user's interaction with the chart:
 * it finds what lies under the mouse in the last drawing and gives its tooltip, while the chart
 * allows interaction. The chart is drawn by the chart panel, in the window's colours and the style
 * given; the view answers the mouse alone, the panel's hotkey handler the keys.
 */
public class ChartView {
	private final TooltipGenerator tooltipGenerator;
	private final ChartViewController controller;
	private final EntityLocator entityLocator;

	public ChartView(JFreeChart chart, TooltipGenerator tooltipGenerator, DrawInfo drawInfo, ChartWindowConfig windowConfig,
			ChartViewController controller, HotkeyHandler keyListener, SeriesStyleHolder styleHolder) {
		this.tooltipGenerator = tooltipGenerator;
		this.controller = controller;
		entityLocator = new EntityLocator(drawInfo);
	}

	public HmdsChartMgr getChartMgr() {
		return controller.getChartMgr();
	}

	public EntityLocator getEntityLocator() {
		return entityLocator;
	}

	/** What lies at the point of the last drawing, in Java2D space; null for nothing. */
	protected ChartEntity getChartEntityAt(double x, double y) {
		return entityLocator.findEntity(x, y);
	}

	/** Whether the view answers the mouse: while its panel and chart allow interaction. */
	public boolean isInteractive() {
		return controller.allowsInteraction() && getChartMgr().isInteractionEnabled();
	}

	/** The tooltip at the point, in Java2D space, or null when there is none or the view is not interactive. */
	public String getToolTipText(double x, double y) {
		if (!isInteractive()) {
			return null;
		}
		ChartEntity entity = getChartEntityAt(x, y);
		return entity == null ? null : tooltipGenerator.generateToolTip(entity);
	}
}
