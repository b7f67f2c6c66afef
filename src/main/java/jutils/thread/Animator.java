package jutils.thread;

/**
 * Drives an animation between start and stop.
 */
public interface Animator {

	void start();

	void stop();
}
