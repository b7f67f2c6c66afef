package obtator.jutils;

import java.awt.Point;
import java.awt.event.MouseEvent;

/**
 * The screen point of a mouse press whose click is still to be replayed, if any.
 */
final class MouseState
{
	private static Point pendingPoint;

	private MouseState()
	{
	}

	static synchronized Point getPendingPoint()
	{
		return pendingPoint;
	}

	static synchronized void setPendingPoint(Point point)
	{
		pendingPoint = point;
	}

	/** True when the event happened at the pending point on the screen. */
	static synchronized boolean isPendingFor(MouseEvent event)
	{
		return pendingPoint != null && pendingPoint.equals(event.getLocationOnScreen());
	}
}
