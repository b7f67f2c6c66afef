package jutils.thread;

import javax.swing.SwingUtilities;

/**
 * How a BoundedQueue hands on its items: dispatch runs the drain of the queue (on the Swing
 * thread unless an implementation says otherwise), and handle deals with each drained item.
 */
public interface Policy<T> {

	/** Runs the drain task later on the Swing thread. */
	default void dispatch(Runnable drain) {
		SwingUtilities.invokeLater(drain);
	}

	void handle(T item);
}
