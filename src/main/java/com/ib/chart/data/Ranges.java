package com.ib.chart.data;

import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Iterables;
import com.ib.jolt.util.Lists;

import org.jfree.data.Range;

/**
 * Utility methods for working with {@link Range}s.
 */
@DontObfuscate
public enum Ranges {
	/**
	 * Has no constants, so this type only holds static helpers and cannot be created.
	 */
	;
	
	/** A range that includes values that are almost as small and large as possible. */
	public static final Range FULL = new Range( -Double.MAX_VALUE, Double.MAX_VALUE);
	
	/**
	 * Returns <code>true</code> if one range is contained by another range.
	 *
	 * @param container
	 *	the container
	 * @param contained
	 *	the contained range
	 * @return
	 *	whether the container contains the contained range; <code>false</code>
	 *	if either range is <code>null</code>
	 */
	public static boolean contains( final Range container, final Range contained) {
		if (contained == null || container == null) return false;
		
		// Both ends are checked inclusively, so a range contains itself.
		return container.contains( contained.getLowerBound()) && container.contains( contained.getUpperBound());
	}
	
	/**
	 * Returns a {@link Range} whose lower and upper bounds are changed by the
	 * specified lower and upper margins.
	 *
	 * @param range
	 *	the source range
	 * @param lowerMargin
	 *	the lower margin
	 * @param upperMargin
	 *	the upper margin
	 * @return the adjusted range
	 */
	public static Range expand( final Range range, final double lowerMargin, final double upperMargin) {
		return (range == null) ? null : Range.expand( range, lowerMargin, upperMargin);
	}
	
	/**
	 * Returns the intersection of the specified ranges or {@code null} if the
	 * ranges do not intersect. If one of the ranges equals the intersection,
	 * then that range is returned.
	 *
	 * @param ranges
	 *	the ranges to intersect
	 * @return
	 *	the intersection of the ranges or {@code null} if there is no
	 *	intersection
	 */
	public static Range intersection( final Range... ranges) {
		return intersection( Lists.asList( ranges));
	}
	
	/**
	 * Returns the intersection of the specified ranges or {@code null} if the
	 * ranges do not intersect. If one of the ranges equals the intersection,
	 * then that range is returned.
	 *
	 * @param ranges
	 *	the {@link Iterable} of {@link Range}s; <code>null</code>
	 *	members are skipped
	 * @return
	 *	the intersection of input {@link Range}s, <code>null</code> if
	 *	there is no intersection or no input range
	 */
	public static Range intersection( final Iterable<Range> ranges) {
		double intersectionStart = Double.NaN;
		double intersectionEnd = Double.NaN;
		// Holds the shortest range seen so far, so it can be returned as-is when it is the
		// intersection.
		Range currentWinner = null;
		for (final Range range : Iterables.notNull( ranges)) {
			if (range == null) continue;
			
			if (currentWinner == null) {
				currentWinner = range;
				intersectionStart = range.getLowerBound();
				intersectionEnd = range.getUpperBound();
			}
			else {
				intersectionStart = Math.max( intersectionStart, range.getLowerBound());
				intersectionEnd = Math.min( intersectionEnd, range.getUpperBound());
				// Once the intersection is empty it stays empty, so the loop stops early.
				if (intersectionStart > intersectionEnd) break;
				
				if (range.getLength() < currentWinner.getLength()) {
					currentWinner = range;
				}
			}
		}
		
		if (currentWinner == null) return null;
		
		if (intersectionStart <= intersectionEnd) {
			// For example, [0,10] and [2,4] give back the [2,4] instance, while [0,10] and [5,20]
			// build a new [5,10].
			if (currentWinner.getLowerBound() == intersectionStart && currentWinner.getUpperBound() == intersectionEnd)
				return currentWinner;
			
			return create( intersectionStart, intersectionEnd);
		}
		
		return null;
	}
	
	/**
	 * Calculates the union of given {@link Range}s. The union is the largest
	 * {@link Range} containing all the input parameters; it does not preserve
	 * holes, rather it fills them up to be contiguous.
	 *
	 * @param ranges
	 *	the {@link Range}s to unite
	 * @return
	 *	the union of input {@link Range}s, <code>null</code> if there is no
	 *	input range, or a {@link Range} with {@link Range#getLowerBound() lower
	 *	bound} and {@link Range#getUpperBound() upper bound} both set to the
	 *	extreme bounds of all input ranges
	 */
	public static Range union( final Range... ranges) {
		return union( Lists.asList( ranges));
	}
	
	/**
	 * Calculates the union of given {@link Range}s. The union is the largest
	 * {@link Range} containing all the input parameters; it does not preserve
	 * holes, rather it fills them up to be contiguous.
	 *
	 * @param ranges
	 *	the {@link Iterable} of {@link Range}s to unite; <code>null</code>
	 *	members are skipped
	 * @return
	 *	the union of input {@link Range}s, <code>null</code> if there is no
	 *	input range, or a {@link Range} with {@link Range#getLowerBound() lower
	 *	bound} and {@link Range#getUpperBound() upper bound} both set to the
	 *	extreme bounds of all input ranges
	 */
	public static Range union( final Iterable<Range> ranges) {
		// Start inverted so the first range sets both bounds. For example, [0,2] and [5,9] give
		// [0,9].
		double lowerBound = Double.MAX_VALUE;
		double upperBound = -Double.MAX_VALUE;
		// Track the extreme bounds and the longest input range
		Range largestRange = null;
		for (final Range range : Iterables.notNull( ranges)) {
			if (range == null) continue;
			
			lowerBound = Math.min( lowerBound, range.getLowerBound());
			upperBound = Math.max( upperBound, range.getUpperBound());
			if (largestRange == null) {
				largestRange = range;
			}
			else {
				if (largestRange.getLength() < range.getLength()) {
					largestRange = range;
				}
			}
		}
		if (largestRange == null) return null;
		
		// Reuse the longest range if it already covers the bounds
		if (largestRange.contains( lowerBound) && largestRange.contains( upperBound)) return largestRange;
		
		return create( lowerBound, upperBound);
	}
	
	/** Ensures that the returned {@link Range} is at least the given minimum length. */
	public static Range ensureMinimumLength( final Range range, final double minimumLength) {
		// A NaN or infinite minimum leaves the range unchanged.
		if (range == null || Double.isNaN( minimumLength) || Double.isInfinite( minimumLength)) return range;
		
		if (range.getLength() < minimumLength) {
			final double central = range.getCentralValue();
			// Grows the range about its centre. For example, [4,6] with minimum 10 gives [0,10].
			return create( central - minimumLength / 2, central + minimumLength / 2);
		}
		
		return range;
	}
	
	public static double[] asArray( final Range range) {
		// A null range gives an empty array, not null.
		return range != null ? new double[] { range.getLowerBound(), range.getUpperBound() } : new double[] {};
	}
	
	public static Range create( final double lowerBound, final double upperBound) {
		// Bounds given in reverse are swapped, because Range rejects a lower bound above the upper
		// bound.
		return lowerBound <= upperBound ? new Range( lowerBound, upperBound) : new Range( upperBound, lowerBound);
	}
}
