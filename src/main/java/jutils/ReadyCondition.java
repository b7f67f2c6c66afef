package jutils;

/**
 * Tells whether something is ready to be used.
 */
public interface ReadyCondition {

	boolean isReady();
}
