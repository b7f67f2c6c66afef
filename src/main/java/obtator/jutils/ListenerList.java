package obtator.jutils;

/**
 * The listeners of one source; the list may change while it is walked.
 */
public class ListenerList<T> extends jutils.ListenerList<T>
{
	private static final long serialVersionUID = 1L;
}
