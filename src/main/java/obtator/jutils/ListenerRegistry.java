package obtator.jutils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The objects that registered to be told about the client's events, such as the desktop.
 */
public final class ListenerRegistry
{
	private static final ListenerRegistry instance = new ListenerRegistry();

	private final List<Object> listeners = new CopyOnWriteArrayList<Object>();

	private ListenerRegistry()
	{
	}

	public static ListenerRegistry getInstance()
	{
		return instance;
	}

	public void register(Object listener)
	{
		if (!listeners.contains(listener))
		{
			listeners.add(listener);
		}
	}

	public void unregister(Object listener)
	{
		listeners.remove(listener);
	}

	/** The registered listeners of the given type. */
	public <T> List<T> getListeners(Class<T> type)
	{
		List<T> result = new ArrayList<T>();

		for (Object o : listeners)
		{
			if (type.isInstance(o))
			{
				result.add(type.cast(o));
			}
		}

		return result;
	}
}
