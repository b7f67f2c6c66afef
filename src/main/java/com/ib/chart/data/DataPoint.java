/*
 * Identifies one item of one series in an XYDataset, together with that dataset's index, and reads
 * the item's x and y values from the dataset on every call instead of storing them.
 */
package com.ib.chart.data;

import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Objects;

import org.jfree.data.xy.XYDataset;

/**
 * An immutable object that uniquely identifies a data point in a dataset.
 */
@DontObfuscate
public final class DataPoint {
	private final XYDataset dataset;
	private final int datasetIndex;
	private final int series;
	private final int item;
	
	public DataPoint( final XYDataset dataset, final int series, final int item) {
		// Defaults the dataset index to 0.
		this( dataset, 0, series, item);
	}
	
	public DataPoint( final XYDataset dataset, final int datasetIndex, final int series, final int item) {
		this.dataset = dataset;
		this.datasetIndex = datasetIndex;
		this.series = series;
		this.item = item;
	}
	
	public XYDataset getDataset() {
		return dataset;
	}
	
	public int getDatasetIndex() {
		return datasetIndex;
	}
	
	public int getSeries() {
		return series;
	}
	
	public int getItem() {
		return item;
	}
	
	public double getXValue() {
		return dataset.getXValue( series, item);
	}
	
	public double getYValue() {
		return dataset.getYValue( series, item);
	}
	
	@Override public String toString() {
		return datasetIndex + ":" + series + ":" + item;
	}
	
	@Override public boolean equals( Object obj) {
		if (obj == this) return true;
		
		if (obj == null) return false;
		
		if (getClass() != obj.getClass()) return false;
		
		final DataPoint other = (DataPoint) obj;
		
		// The dataset is compared by reference, and datasetIndex is left out, so points 0:1:2 and
		// 3:1:2 on the same dataset are equal even though their toString differs.
		return getDataset() == other.getDataset() && getSeries() == other.getSeries() && getItem() == other.getItem();
	}
	
	@Override public int hashCode() {
		// Hashes exactly the three fields that equals compares, so equal points produce equal
		// hashes.
		return Objects.hash( dataset, series, item);
	}
}
