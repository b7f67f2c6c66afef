package feature.probabilitylab;

import jclient.AppContext;

/**
 * The menu entry of the probability lab.
 */
public final class ShowOptionPDFLabAction
{
	private ShowOptionPDFLabAction()
	{
	}

	/** The lab is offered while a logged-in session is running. */
	public static boolean isAvailable()
	{
		return AppContext.isActive();
	}
}
