package com.ib.chart.data;

import com.ib.jolt.util.DontObfuscate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jfree.data.xy.XYDataset;

/**
 * Finds, in each series of the added datasets, the item whose x value is closest to a given x.
 * Only the items at the smallest distance over all series are kept.
 */
@DontObfuscate
public class ClosestPointFinder {
	private final Map<Integer, XYDataset> datasets = new LinkedHashMap<>();
	
	/** Adds the dataset at its index in the plot. */
	public void addDataset( final int datasetIndex, final XYDataset dataset) {
		datasets.put( datasetIndex, dataset);
	}
	
	/**
	 * Returns the closest points, one per series at most; items with a NaN x or y value are
	 * skipped. Empty when no dataset has such an item.
	 */
	public List<DataPoint> find( final double x) {
		final List<DataPoint> closest = new ArrayList<>();
		double best = Double.MAX_VALUE;
		for (Map.Entry<Integer, XYDataset> entry : datasets.entrySet()) {
			final XYDataset dataset = entry.getValue();
			for (int series = 0, seriesCount = dataset.getSeriesCount(); series < seriesCount; series++) {
				int bestItem = -1;
				double bestDistance = Double.MAX_VALUE;
				for (int item = 0, itemCount = dataset.getItemCount( series); item < itemCount; item++) {
					final double xValue = dataset.getXValue( series, item);
					if (Double.isNaN( xValue) || Double.isNaN( dataset.getYValue( series, item))) continue;
					final double distance = Math.abs( xValue - x);
					if (distance < bestDistance) {
						bestDistance = distance;
						bestItem = item;
					}
				}
				if (bestItem < 0 || bestDistance > best) continue;
				if (bestDistance < best) {
					closest.clear();
					best = bestDistance;
				}
				closest.add( new DataPoint( dataset, entry.getKey(), series, bestItem));
			}
		}
		return closest;
	}
}
