package com.ib.chart.charting.axis;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.event.AxisChangeEvent;

/**
 * A numeric axis of a chart whose range may be set from outside. Its label may end with a colon,
 * as the labels of the chart's legend do.
 */
public abstract class ChartValueAxis extends NumberAxis implements RangeAxis {

	private static final long serialVersionUID = 1L;

	private boolean m_showTrailingColon;

	protected ChartValueAxis(String label) {
		super(label);
	}

	public void setShowTrailingColon(boolean show) {
		if (m_showTrailingColon != show) {
			m_showTrailingColon = show;
			notifyListeners(new AxisChangeEvent(this));
		}
	}

	@Override
	public String getLabel() {
		String label = super.getLabel();
		if (m_showTrailingColon && label != null && !label.isEmpty() && !label.endsWith(":")) {
			return label + ":";
		}
		return label;
	}
}
