package jutils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of one source. It may be changed while it is walked, so a listener can remove
 * itself while it is notified. addListener and removeListener accept any listener object.
 */
public class ListenerList<T> extends CopyOnWriteArrayList<T> {
	private static final long serialVersionUID = 1L;

	/** Adds the listener once; true when it was not there yet. */
	@SuppressWarnings("unchecked")
	public boolean addListener(Object listener) {
		return addIfAbsent((T) listener);
	}

	public boolean removeListener(Object listener) {
		return remove(listener);
	}
}
