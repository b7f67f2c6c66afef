package jutils;

/**
 * The listeners of the events of one source.
 */
public class EventSource<T> extends ListenerList<T> {
	private static final long serialVersionUID = 1L;
}
