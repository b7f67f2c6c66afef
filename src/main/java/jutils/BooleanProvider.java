package jutils;

/**
 * Gives a boolean value each time it is asked.
 */
public interface BooleanProvider {

	boolean getValue();
}
