package jutils;

/**
 * The listeners told of changes of type T.
 */
public class Notifier<T> extends ListenerList<T> {
	private static final long serialVersionUID = 1L;
}
