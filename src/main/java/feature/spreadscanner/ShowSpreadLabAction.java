package feature.spreadscanner;

import java.awt.Component;

import jclient.AppContext;
import jclient.Contract2;

import jutils.ErrorLog;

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

	/**
	 * Opens a spread scanner tab for the contract in its own tabbed window: the spreads of its
	 * nearest expiry are scanned once its full definition arrives, and the sidecar beside the
	 * window shows the request.
	 */
	static void showSpreadLab(ShowSpreadLabAction action, AppContext session, Component parent, Contract2 contract)
	{
		if (contract == null || !isAvailable())
		{
			return;
		}
		ChartContext context = new ChartContext(new SpreadScannerConfig());
		context.getOrMakeContent().setUnderlying(contract);
		SpreadScannerWindow tab = new SpreadScannerWindow(context, true);
		tab.onTabableReady();
		tab.getWintabWindow().pack();
		ErrorLog.invokeLater(tab.createFocusRunnable());
	}
}
