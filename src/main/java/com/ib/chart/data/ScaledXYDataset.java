/*
 * Wraps another XYDataset and passes every x-related value through xScaler and every y-related
 * value through yScaler. This covers points, interval starts and ends, and domain, range and
 * scrollable bounds. Number getters hand the delegate's result straight to the scaler. Double
 * getters and bounds go through the private scale helpers instead. Replacing either scaler fires a
 * dataset change event to registered listeners.
 */
package com.ib.chart.data;

import com.ib.jolt.math.Doubles;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Function;
import com.ib.jolt.util.Functions;

import org.jfree.data.Range;
import org.jfree.data.xy.XYDataset;

/**
 * XY dataset that scales some or all of its data points.
 */
@DontObfuscate
public class ScaledXYDataset extends DelegatingXYDataset {
	/**
	 * Both scalers start as the identity, so an unconfigured wrapper reports the delegate's values
	 * unchanged.
	 */
	private Function<? super Number,? extends Number> xScaler = Functions.identity();
	private Function<? super Number,? extends Number> yScaler = Functions.identity();
	
	public ScaledXYDataset( final XYDataset delegate) {
		super( delegate);
	}
	
	@Override public Number getX( final int series, final int item) {
		// The scaler receives whatever Number the delegate returns, including null, so any scaler
		// set here must accept it.
		return xScaler.apply( super.getX( series, item));
	}
	
	@Override public double getXValue( final int series, final int item) {
		return scale( super.getXValue( series, item), xScaler);
	}
	
	@Override public Number getStartX( final int series, final int item) {
		return xScaler.apply( super.getStartX( series, item));
	}
	
	@Override public double getStartXValue( final int series, final int item) {
		return scale( super.getStartXValue( series, item), xScaler);
	}
	
	@Override public Number getEndX( final int series, final int item) {
		return xScaler.apply( super.getEndX( series, item));
	}
	
	@Override public double getEndXValue( final int series, final int item) {
		return scale( super.getEndXValue( series, item), xScaler);
	}
	
	@Override public Number getY( final int series, final int item) {
		return yScaler.apply( super.getY( series, item));
	}
	
	@Override public double getYValue( final int series, final int item) {
		return scale( super.getYValue( series, item), yScaler);
	}
	
	@Override public Number getStartY( final int series, final int item) {
		return yScaler.apply( super.getStartY( series, item));
	}
	
	@Override public double getStartYValue( final int series, final int item) {
		return scale( super.getStartYValue( series, item), yScaler);
	}
	
	@Override public Number getEndY( final int series, final int item) {
		return yScaler.apply( super.getEndY( series, item));
	}
	
	@Override public double getEndYValue( final int series, final int item) {
		return scale( super.getEndYValue( series, item), yScaler);
	}
	
	@Override public double getDomainLowerBound( final boolean includeInterval) {
		return scale( super.getDomainLowerBound( includeInterval), xScaler);
	}
	
	@Override public double getDomainUpperBound( final boolean includeInterval) {
		return scale( super.getDomainUpperBound( includeInterval), xScaler);
	}
	
	@Override public Range getDomainBounds( final boolean includeInterval) {
		return scale( super.getDomainBounds( includeInterval), xScaler);
	}
	
	@Override public double getRangeLowerBound( final boolean includeInterval) {
		return scale( super.getRangeLowerBound( includeInterval), yScaler);
	}
	
	@Override public double getRangeUpperBound( final boolean includeInterval) {
		return scale( super.getRangeUpperBound( includeInterval), yScaler);
	}
	
	@Override public Range getRangeBounds( final boolean includeInterval) {
		return scale( super.getRangeBounds( includeInterval), yScaler);
	}
	
	@Override public Range getScrollableDomainBounds() {
		return scale( super.getScrollableDomainBounds(), xScaler);
	}
	
	@Override public Range getScrollableRangeBounds() {
		return scale( super.getScrollableRangeBounds(), yScaler);
	}
	
	/**
	 * Nothing is cached, so the new scaler applies from the next read; the change event prompts
	 * listeners to read again.
	 */
	public void setXScaler( final Function<? super Number,? extends Number> xScaler) {
		this.xScaler = xScaler;
		fireDatasetChanged();
	}
	
	public void setYScaler( final Function<? super Number,? extends Number> yScaler) {
		this.yScaler = yScaler;
		fireDatasetChanged();
	}
	
	/**
	 * Boxes the double for the scaler, converts the result back with Doubles.asDouble, then passes
	 * it through Doubles.notNull.
	 */
	private static double scale( final double value, final Function<? super Number,? extends Number> scaler) {
		return Doubles.notNull( Doubles.asDouble( scaler.apply( value)));
	}
	
	/**
	 * Each bound is scaled on its own, and Ranges.create reorders the pair. A decreasing scaler
	 * such as negation therefore turns [1, 3] into [-3, -1], not a range whose lower bound exceeds
	 * its upper.
	 */
	private static Range scale( final Range range, final Function<? super Number,? extends Number> scaler) {
		return (range == null) ? null : Ranges.create( scale( range.getLowerBound(), scaler), scale( range.getUpperBound(), scaler));
	}
}
