package com.ib.chart.data;

import com.ib.jolt.util.DontObfuscate;

import org.jfree.data.DomainInfo;
import org.jfree.data.DomainOrder;
import org.jfree.data.Range;
import org.jfree.data.RangeInfo;
import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;
import org.jfree.data.general.DatasetUtilities;
import org.jfree.data.xy.AbstractIntervalXYDataset;
import org.jfree.data.xy.IntervalXYDataset;
import org.jfree.data.xy.XYDataset;

/**
 * XY dataset that forwards every read to a delegate and passes its change events on. Subclasses
 * override only what they change. Interval values of a delegate without intervals are its plain
 * values.
 */
@DontObfuscate
public class DelegatingXYDataset extends AbstractIntervalXYDataset
		implements DomainInfo, RangeInfo, ScrollableDomainInfo, ScrollableRangeInfo, DatasetChangeListener {
	private final XYDataset delegate;
	
	public DelegatingXYDataset( final XYDataset delegate) {
		this.delegate = delegate;
		delegate.addChangeListener( this);
	}
	
	protected final XYDataset getDelegate() {
		return delegate;
	}
	
	@Override public void datasetChanged( final DatasetChangeEvent event) {
		fireDatasetChanged();
	}
	
	@Override public int getSeriesCount() {
		return delegate.getSeriesCount();
	}
	
	@Override public Comparable getSeriesKey( final int series) {
		return delegate.getSeriesKey( series);
	}
	
	@Override public DomainOrder getDomainOrder() {
		return delegate.getDomainOrder();
	}
	
	@Override public int getItemCount( final int series) {
		return delegate.getItemCount( series);
	}
	
	@Override public Number getX( final int series, final int item) {
		return delegate.getX( series, item);
	}
	
	@Override public double getXValue( final int series, final int item) {
		return delegate.getXValue( series, item);
	}
	
	@Override public Number getY( final int series, final int item) {
		return delegate.getY( series, item);
	}
	
	@Override public double getYValue( final int series, final int item) {
		return delegate.getYValue( series, item);
	}
	
	@Override public Number getStartX( final int series, final int item) {
		return isInterval() ? ((IntervalXYDataset) delegate).getStartX( series, item) : getX( series, item);
	}
	
	@Override public double getStartXValue( final int series, final int item) {
		return isInterval() ? ((IntervalXYDataset) delegate).getStartXValue( series, item) : getXValue( series, item);
	}
	
	@Override public Number getEndX( final int series, final int item) {
		return isInterval() ? ((IntervalXYDataset) delegate).getEndX( series, item) : getX( series, item);
	}
	
	@Override public double getEndXValue( final int series, final int item) {
		return isInterval() ? ((IntervalXYDataset) delegate).getEndXValue( series, item) : getXValue( series, item);
	}
	
	@Override public Number getStartY( final int series, final int item) {
		return isInterval() ? ((IntervalXYDataset) delegate).getStartY( series, item) : getY( series, item);
	}
	
	@Override public double getStartYValue( final int series, final int item) {
		return isInterval() ? ((IntervalXYDataset) delegate).getStartYValue( series, item) : getYValue( series, item);
	}
	
	@Override public Number getEndY( final int series, final int item) {
		return isInterval() ? ((IntervalXYDataset) delegate).getEndY( series, item) : getY( series, item);
	}
	
	@Override public double getEndYValue( final int series, final int item) {
		return isInterval() ? ((IntervalXYDataset) delegate).getEndYValue( series, item) : getYValue( series, item);
	}
	
	@Override public double getDomainLowerBound( final boolean includeInterval) {
		final Range bounds = getDomainBounds( includeInterval);
		return bounds == null ? Double.NaN : bounds.getLowerBound();
	}
	
	@Override public double getDomainUpperBound( final boolean includeInterval) {
		final Range bounds = getDomainBounds( includeInterval);
		return bounds == null ? Double.NaN : bounds.getUpperBound();
	}
	
	@Override public Range getDomainBounds( final boolean includeInterval) {
		return DatasetUtilities.findDomainBounds( delegate, includeInterval);
	}
	
	@Override public double getRangeLowerBound( final boolean includeInterval) {
		final Range bounds = getRangeBounds( includeInterval);
		return bounds == null ? Double.NaN : bounds.getLowerBound();
	}
	
	@Override public double getRangeUpperBound( final boolean includeInterval) {
		final Range bounds = getRangeBounds( includeInterval);
		return bounds == null ? Double.NaN : bounds.getUpperBound();
	}
	
	@Override public Range getRangeBounds( final boolean includeInterval) {
		return DatasetUtilities.findRangeBounds( delegate, includeInterval);
	}
	
	/** The delegate's scrollable bounds when it has them, else the bounds of the data. */
	@Override public Range getScrollableDomainBounds() {
		if (delegate instanceof ScrollableDomainInfo) return ((ScrollableDomainInfo) delegate).getScrollableDomainBounds();
		return getDomainBounds( true);
	}
	
	@Override public Range getScrollableRangeBounds() {
		if (delegate instanceof ScrollableRangeInfo) return ((ScrollableRangeInfo) delegate).getScrollableRangeBounds();
		return getRangeBounds( true);
	}
	
	private boolean isInterval() {
		return delegate instanceof IntervalXYDataset;
	}
}
