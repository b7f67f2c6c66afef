package com.ib.chart.spreadanalyzer;

import jutils.ErrorLog;

import org.jfree.data.xy.YIntervalDataItem;
import org.jfree.data.xy.YIntervalSeries;

/**
 * Keeps a raw series and a copy derived from it by scale and offset, rebuilt from the raw series
 * when a setter is called with rebuild true and something changed since the last rebuild: a value
 * set with rebuild false, or the raw series handed out empty to be filled.
 */
public class SeriesScaler<TSource> {
	private final YIntervalSeries rawSeries;
	private YIntervalSeries scaledSeries;
	private TSource source;

	private double m_yScale;

	public TSource getSource() {
		return source;
	}

	public double getYScale() {
		return m_yScale;
	}

	public void setSource(TSource source) {
		this.source = source;
	}

	private double	m_xScale;
	public double getXScale() {
		return m_xScale;
	}
	
	public void setCenter(double xScale) {
		m_xScale = xScale;
	}

	private double m_yTransform;
	private double m_xTransform;
	private Object m_rawComparisonKey;
	private boolean m_pending;
	
	public SeriesScaler(YIntervalSeries rawSeries, Object rawComparisonKey) {
		this.rawSeries = rawSeries;
		m_rawComparisonKey = rawComparisonKey;

		// m_yScale starts at 0, so setting it to 1 always triggers the first build.
		setYScale(1, true);
	}

	public void setYScale(double yScale, boolean rebuild) {
		// Passing rebuild false lets several changes share one rebuild, as in reset.
		if (m_yScale != yScale) {
			m_yScale = yScale;
			m_pending = true;
		}
		rebuildIfPending(rebuild);
	}

	public void setYTransform(double yTransform, boolean rebuild) {
		if (m_yTransform != yTransform) {
			m_yTransform = yTransform;
			m_pending = true;
		}
		rebuildIfPending(rebuild);
	}

	public void setXTransform(double xTransform, boolean rebuild) {
		if (m_xTransform != xTransform) {
			m_xTransform = xTransform;
			m_pending = true;
		}
		rebuildIfPending(rebuild);
	}

	private void rebuildIfPending(boolean rebuild) {
		if (rebuild && m_pending)
			rebuildSeries();
	}

	private void rebuildSeries() {
		m_pending = false;
		YIntervalSeries scaled = getScaledSeries();
		// Notifications stay off during clear and refill so listeners see one change instead of
		// one per item.
		scaled.setNotify(false);
		scaled.clear();

		for (int i = 0; i < rawSeries.getItemCount(); i++) {
			YIntervalDataItem dataItem = (YIntervalDataItem) rawSeries.getDataItem(i);
			
			// Only the high bound is multiplied by yScale; y and low are only shifted. Example:
			// high 10, low 4, y 6, scale 2, transform 1 gives high 21, low 5, y 7.
			double lowY = dataItem.getYLowValue() + m_yTransform;
			double highY = clampFinite(dataItem.getYHighValue()*m_yScale + m_yTransform);

			// Low is capped at high so the interval is never inverted.
			lowY = clamp(lowY, -Double.MAX_VALUE, highY);

			double x = dataItem.getX() + m_xTransform;
			double y = dataItem.getYValue() + m_yTransform;
			x = clampFinite(x);
			y = clampFinite(y);

			scaled.add(x, y, lowY, highY);
		}

		scaled.setNotify(true);
	}

	public YIntervalSeries getScaledSeries() {
		if (scaledSeries == null)
			scaledSeries = new ScaledSeries(rawSeries.getKey());

		return scaledSeries;
	}

	public YIntervalSeries seriesForKey(Object key) {
		// A different key empties the raw series; the scaled series is left until the next
		// rebuild.
		if (	!ErrorLog.areEqual(key, m_rawComparisonKey) &&
				rawSeries != null) {
			rawSeries.clear();
			m_rawComparisonKey = key;
		}
		// An empty raw series is handed out to be filled, so the next rebuild must take it.
		if (rawSeries != null && rawSeries.isEmpty())
			m_pending = true;

		return rawSeries;
	}

	private YIntervalSeries getRawSeries() {
		return rawSeries;
	}

	public void reset() {
		getRawSeries().clear();
		getScaledSeries().clear();

		setXTransform(0, false);
		setYTransform(0, false);
		// If nothing changed no rebuild runs, and both series stay empty from the clears above.
		setYScale(1, true);
	}
	
	@Override
	public String toString() {
		return "SeriesScaler [m_yScale=" + m_yScale + ", m_yTransform=" + m_yTransform + ", m_rawComparisonKey="
				+ m_rawComparisonKey + "\n" + scaledSeries + "]";
	}

	private static double clampFinite(double in) {
		return clamp(in, -Double.MAX_VALUE, Double.MAX_VALUE);
	}

	private static double clamp(double in, double lo, double hi) {
		return Math.max(Math.min(in, hi), lo);
	}

}
