package jalrotor;

import portfolio.Position;

/**
 * Chooses the positions that a view shows. A filter that follows a model releases it in dispose.
 */
public abstract class CellRenderer
{
	/** True for a position that the view shows. */
	public abstract boolean matchesPosition(Position position);

	/** Stops following whatever the filter follows; a plain filter follows nothing. */
	public void dispose()
	{
	}
}
