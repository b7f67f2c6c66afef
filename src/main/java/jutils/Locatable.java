package jutils;

/**
 * An item of a series placed at a position of type X.
 */
public interface Locatable<E, X> extends Interpolatable<E, X> {
}
