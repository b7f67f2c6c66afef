package com.ib.chart.data;

import com.ib.jolt.util.DontObfuscate;

import org.jfree.data.Range;
import org.jfree.data.general.Dataset;
import org.jfree.data.general.DatasetChangeListener;
import org.jfree.data.general.DatasetUtilities;
import org.jfree.data.xy.XYDataset;

/**
 * Utility methods for working with datasets that may be null.
 */
@DontObfuscate
public enum Datasets {
	/**
	 * Has no constants, so this type only holds static helpers and cannot be created.
	 */
	;
	
	/** Adds the listener to the dataset; a null dataset is ignored. */
	public static void addListener( final Dataset dataset, final DatasetChangeListener listener) {
		if (dataset != null) dataset.addChangeListener( listener);
	}
	
	/** Removes the listener from the dataset; a null dataset is ignored. */
	public static void removeListener( final Dataset dataset, final DatasetChangeListener listener) {
		if (dataset != null) dataset.removeChangeListener( listener);
	}
	
	/**
	 * Returns the domain bounds over which the dataset can be scrolled: its own when it knows them,
	 * else the bounds of its data including intervals; null for a null or empty dataset.
	 */
	public static Range getScrollableDomainBounds( final XYDataset dataset) {
		if (dataset == null) return null;
		if (dataset instanceof ScrollableDomainInfo) return ((ScrollableDomainInfo) dataset).getScrollableDomainBounds();
		return DatasetUtilities.findDomainBounds( dataset, true);
	}
	
	/**
	 * Returns the range bounds over which the dataset can be scrolled: its own when it knows them,
	 * else the bounds of its data including intervals; null for a null or empty dataset.
	 */
	public static Range getScrollableRangeBounds( final XYDataset dataset) {
		if (dataset == null) return null;
		if (dataset instanceof ScrollableRangeInfo) return ((ScrollableRangeInfo) dataset).getScrollableRangeBounds();
		return DatasetUtilities.findRangeBounds( dataset, true);
	}
}
