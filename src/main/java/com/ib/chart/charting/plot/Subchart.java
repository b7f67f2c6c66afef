package com.ib.chart.charting.plot;

/**
 * One plot of a chart panel, such as the price plot or an indicator's plot below it.
 */
public class Subchart {

	private final int m_id;

	public Subchart(int id) {
		m_id = id;
	}

	public int getId() {
		return m_id;
	}
}
