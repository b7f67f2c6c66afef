package obtator.jutils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Items that may be added and removed while the list is walked.
 */
public class ConcurrentItemList<T> implements Iterable<T>
{
	private final List<T> items = new CopyOnWriteArrayList<T>();

	public void add(T item)
	{
		items.add(item);
	}

	public void remove(T item)
	{
		items.remove(item);
	}

	@Override
	public Iterator<T> iterator()
	{
		return items.iterator();
	}

	/** The items as they are now; later changes do not show in it. */
	public List<T> getItems()
	{
		return items;
	}
}
