/*
 * Holds an interval start, a point value and an interval end as doubles; NULL has all three as NaN
 * and is what notNull returns for a null reference.
 */
package com.ib.chart.data;

import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Objects;

/**
 * An immutable tuple that consists of the start of an interval, a point value,
 * and the end of the interval.
 */
@DontObfuscate
public final class IntervalData {
	public static final IntervalData NULL = new IntervalData( Double.NaN, Double.NaN, Double.NaN);
	
	private final double start;
	private final double value;
	private final double end;
	
	public IntervalData( final double start, final double value, final double end) {
		this.start = start;
		this.value = value;
		this.end = end;
	}
	
	public double getStart() {
		return start;
	}
	
	public double getValue() {
		return value;
	}
	
	public double getEnd() {
		return end;
	}
	
	@Override public boolean equals( Object obj) {
		if (obj == this) return true;
		
		if (obj == null) return false;
		
		if (getClass() != obj.getClass()) return false;
		
		final IntervalData other = (IntervalData) obj;
		
		// Comparing through Double.equals treats NaN as equal to NaN, so NULL equals any new
		// all-NaN instance, while 0.0 and -0.0 count as different.
		return new Double( start).equals( other.start) && new Double( value).equals( other.value) && new Double( end).equals( other.end);
	}
	
	@Override public int hashCode() {
		return Objects.hash( start, value, end);
	}
	
	@Override public String toString() {
		return "[" + start + ".." + value + ".." + end + "]";
	}
	
	/**
	 * Lets callers skip a null check; every getter on NULL returns NaN.
	 */
	public static IntervalData notNull( final IntervalData data) {
		if (data == null) return NULL;
		
		return data;
	}
}
