package jalrotor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import portfolio.Position;

/**
 * Chooses the positions that a view shows. A filter that follows a model releases it in dispose.
 */
public abstract class PositionViewFilter
{
	private final List<Runnable> m_changeListeners = new CopyOnWriteArrayList<Runnable>();

	/** True for a position that the view shows. */
	public abstract boolean matchesPosition(Position position);

	/** Stops following whatever the filter follows; a plain filter follows nothing. */
	public void dispose()
	{
	}

	public void addChangeListener(Runnable listener)
	{
		m_changeListeners.add(listener);
	}

	public void removeChangeListener(Runnable listener)
	{
		m_changeListeners.remove(listener);
	}

	/** Tells the views that the positions the filter lets through may have changed. */
	public void fireFilterChanged()
	{
		for (Runnable listener : m_changeListeners)
		{
			listener.run();
		}
	}
}
