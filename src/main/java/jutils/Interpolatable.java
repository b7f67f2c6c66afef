package jutils;

/**
 * An item of a series ordered by a position X, which can make the item found between two
 * neighbours.
 */
public interface Interpolatable<E, X> {

	X getPosition();

	/** This item's position with its value interpolated between the two neighbours. */
	E interpolate(E lower, E upper);
}
