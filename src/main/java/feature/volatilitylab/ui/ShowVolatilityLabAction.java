package feature.volatilitylab.ui;

import feature.volatilitylab.volatilityprofiletool.VolatilityProfileContent;

import jclient.AppContext;

import trader.tab.TemplateCache;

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

	/** Opens a window of the lab's volatility profile, laid out as the lab's tab lays a content. */
	public static void open()
	{
		TemplateCache window = new TemplateCache("Volatility Lab");
		new VolatilityProfileContent().applyTemplate(0, window);
		window.setVisible(true);
	}
}
