/*
 * Exposes the fund snapshot series as an interval dataset in which each interval has zero width,
 * since its start and end X are both the item's X, and ends at the item's Y. The start Y is the
 * value given to setStartY when one is set, and otherwise the item's own Y.
 */
package feature.mutualfundcomparison;

import feature.volatilitylab.base.SeriesCollection;

import java.util.List;

import jutils.ValueHolder;

import org.jfree.data.xy.IntervalXYDataset;

class ComparisonIntervalDataset
		extends SeriesCollection<Long, Double, RankedEntry, FundSnapshot>
		implements IntervalXYDataset {
	/**
	 * Double.MAX_VALUE means no start has been set. Passing that exact value to setStartY switches
	 * back to using each item's Y.
	 */
	private double startY = Double.MAX_VALUE;
	
	public void setStartY(double startY) {
		this.startY = startY;
	}
	
	public ComparisonIntervalDataset(ValueHolder<List<FundSnapshot>> snapshotList) {
		super(snapshotList);		
	}

	@Override
	public Number getStartX(int series, int item) {
		return getX(series, item);
	}

	@Override
	public Number getEndX(int series, int item) {
		return getX(series, item);
	}

	@Override
	public Number getStartY(int series, int item) {
		// With startY set to 0 and an item Y of 12.5, the interval runs from 0 to 12.5. With
		// startY unset, it runs from 12.5 to 12.5.
		if(startY != Double.MAX_VALUE) {
			return startY;
		}
		
		return getY(series, item);
	}

	@Override
	public Number getEndY(int series, int item) {
		return getY(series, item);
	}

	@Override
	public double getEndXValue(int series, int item) {
		return getXValue(series, item);
	}

	@Override
	public double getEndYValue(int series, int item) {
		return getEndY(series, item).doubleValue();
	}

	@Override
	public double getStartXValue(int series, int item) {
		return getStartX(series, item).doubleValue();
	}

	@Override
	public double getStartYValue(int series, int item) {
		return getStartY(series, item).doubleValue();
	}	
}
