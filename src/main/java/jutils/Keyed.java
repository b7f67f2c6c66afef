package jutils;

/**
 * An item of a series known by a key of type X.
 */
public interface Keyed<E, X> extends Interpolatable<E, X> {
}
