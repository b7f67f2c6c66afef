/*
 * Acts as an XYDataset with no series and no items: counts are zero and every lookup returns null.
 */
package com.ib.chart.data;

import com.ib.jolt.util.DontObfuscate;

import org.jfree.data.general.DatasetChangeListener;
import org.jfree.data.xy.AbstractXYDataset;

@DontObfuscate
public final class EmptyXYDataset extends AbstractXYDataset {
	@Override public int getItemCount( final int series) {
		return 0;
	}
	
	@Override public Number getX( final int series, final int item) {
		return null;
	}
	
	@Override public Number getY( final int series, final int item) {
		return null;
	}
	
	@Override public int getSeriesCount() {
		return 0;
	}
	
	@Override public Comparable getSeriesKey( final int series) {
		return null;
	}
	
	/**
	 * Listeners are dropped rather than stored, and nothing here fires change events.
	 */
	@Override public void addChangeListener( final DatasetChangeListener listener) {
		/* empty */
	}
	
	@Override public void removeChangeListener( final DatasetChangeListener listener) {
		/* empty */
	}
}
