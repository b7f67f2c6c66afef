package feature.spreadscanner;

import jclient.AppContext;

/**
 * The menu entry of the spread scanner lab.
 */
public final class ShowSpreadLabAction
{
	private ShowSpreadLabAction()
	{
	}

	/** The lab is offered while a logged-in session is running. */
	public static boolean isAvailable()
	{
		return AppContext.isActive();
	}
}
