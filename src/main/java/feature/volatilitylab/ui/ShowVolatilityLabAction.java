package feature.volatilitylab.ui;

import jclient.AppContext;

/**
 * The menu entry of the volatility lab.
 */
public final class ShowVolatilityLabAction
{
	private ShowVolatilityLabAction()
	{
	}

	/** The lab is offered while a logged-in session is running. */
	public static boolean isAvailable()
	{
		return AppContext.isActive();
	}

	/** The lab is shown while it is offered; its contents close otherwise. */
	public static boolean isActive()
	{
		return isAvailable();
	}
}
