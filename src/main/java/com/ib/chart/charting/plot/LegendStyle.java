package com.ib.chart.charting.plot;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Stroke;

/**
 * The legend of a chart: how its items are outlined, and the component that shows it, which is
 * painted again when the legend's items change.
 */
public class LegendStyle {

	/** The outline of the legend items' shapes. */
	public static final Stroke OUTLINE_STROKE = new BasicStroke(1.0f);

	private final Component m_chartComponent;

	public LegendStyle(Component chartComponent) {
		m_chartComponent = chartComponent;
	}

	/** Shows the legend's items again after they changed. */
	public void update() {
		m_chartComponent.repaint();
	}
}
