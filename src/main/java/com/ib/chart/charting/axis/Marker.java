package com.ib.chart.charting.axis;

/**
 * A marker shown on a chart axis: its kind, the value it stands at and its label.
 */
public class Marker {

	private final MarkerType m_type;
	private final double m_value;
	private final String m_label;

	public Marker(MarkerType type, double value, String label) {
		m_type = type;
		m_value = value;
		m_label = label;
	}

	public MarkerType getType() {
		return m_type;
	}

	public double getValue() {
		return m_value;
	}

	public String getLabel() {
		return m_label;
	}
}
