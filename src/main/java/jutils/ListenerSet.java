package jutils;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Listeners held once each; the set may change while it is walked.
 */
public class ListenerSet<T> extends CopyOnWriteArraySet<T> {
	private static final long serialVersionUID = 1L;
}
