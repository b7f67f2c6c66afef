package jutils;

/**
 * An ordered item that can tell how far it is from another, in units of D.
 */
public interface DistanceComparable<E, D> extends Comparable<E> {

	D distanceTo(E other);
}
