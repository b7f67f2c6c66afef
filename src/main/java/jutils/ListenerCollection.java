package jutils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners that may change while they are notified.
 */
public class ListenerCollection<T> extends CopyOnWriteArrayList<T> {
	private static final long serialVersionUID = 1L;
}
