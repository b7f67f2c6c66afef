package jutils;

import java.util.List;

/**
 * Searches in lists of items sorted by their position.
 */
public final class SortedListUtils {

	private SortedListUtils() {
	}

	/** The item whose position is nearest to the value's, or null for an empty list. */
	public static <X extends Number & Comparable<X>, E extends Interpolatable<E, X>> E findNearest(List<E> items, E value) {
		E best = null;
		double bestDistance = Double.MAX_VALUE;
		double x = value.getPosition().doubleValue();
		for (E item : items) {
			double d = Math.abs(item.getPosition().doubleValue() - x);
			if (d < bestDistance) {
				bestDistance = d;
				best = item;
			}
		}
		return best;
	}

	/**
	 * The last item at or before the value's position and the first at or after it; either is
	 * null past an end of the list.
	 */
	public static <X extends Number & Comparable<X>, E extends Interpolatable<E, X>> Bracket<E> findBracket(List<E> items, E value) {
		E lower = null;
		E upper = null;
		X x = value.getPosition();
		for (E item : items) {
			int c = item.getPosition().compareTo(x);
			if (c <= 0) {
				lower = item;
			}
			if (c >= 0 && upper == null) {
				upper = item;
			}
		}
		return new Bracket<E>(lower, upper);
	}

	public static <X, E extends Interpolatable<E, X>> E interpolate(E point, E lower, E upper) {
		return point.interpolate(lower, upper);
	}
}
