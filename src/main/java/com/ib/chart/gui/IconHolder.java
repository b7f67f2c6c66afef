package com.ib.chart.gui;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import com.ib.chart.plot.scroll.ScrollableChartPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * The base of the chart panels: a panel that shows one chart, in a chart panel of its own, once
 * the chart has been made.
 */
public abstract class IconHolder extends JPanel
{
	private ChartPanel chartPanel;

	protected IconHolder()
	{
		super(new BorderLayout());
	}

	/**
	 * The component that shows the chart: the panel itself.
	 */
	public JComponent getComponent()
	{
		return this;
	}

	/**
	 * The chart panel that shows the chart, or null before a chart was shown.
	 */
	public ChartPanel getChartPanel()
	{
		return chartPanel;
	}

	/**
	 * Shows the chart, in place of the one shown before.
	 */
	protected void showChart(JFreeChart chart)
	{
		if (chartPanel == null)
			initChartPanel();
		chartPanel.setChart(chart);
		revalidate();
		repaint();
	}

	/**
	 * Puts an empty chart panel in place of what the panel shows; a drag over it zooms in.
	 */
	protected void initChartPanel()
	{
		removeAll();
		chartPanel = new ScrollableChartPanel(null);
		add(chartPanel, BorderLayout.CENTER);
	}

	/**
	 * Drops the chart; the panel shows nothing afterwards.
	 */
	public void destroy()
	{
		chartPanel = null;
		removeAll();
	}
}
