package com.ib.chart.data;

import org.jfree.data.xy.AbstractIntervalXYDataset;

/**
 * Read-only interval dataset over fixed arrays of items, one array a series. Each item gives x,
 * start x and end x as its first three values, and start y, y and end y as its last three.
 */
public class ItemSeriesDataset<T extends TriplePair<? extends Number, ? extends Number>> extends AbstractIntervalXYDataset {
	private final String[] m_names;
	private final T[][] m_items;

	public ItemSeriesDataset(String[] names, T[][] items) {
		m_names = names;
		m_items = items;
	}

	@Override public int getSeriesCount() {
		return m_items.length;
	}

	@Override public Comparable getSeriesKey(int series) {
		return m_names[series];
	}

	@Override public int getItemCount(int series) {
		return m_items[series].length;
	}

	@Override public Number getX(int series, int item) {
		return m_items[series][item].getFirst();
	}

	@Override public Number getStartX(int series, int item) {
		return m_items[series][item].getSecond();
	}

	@Override public Number getEndX(int series, int item) {
		return m_items[series][item].getThird();
	}

	@Override public Number getStartY(int series, int item) {
		return m_items[series][item].getFourth();
	}

	@Override public Number getY(int series, int item) {
		return m_items[series][item].getFifth();
	}

	@Override public Number getEndY(int series, int item) {
		return m_items[series][item].getSixth();
	}
}
