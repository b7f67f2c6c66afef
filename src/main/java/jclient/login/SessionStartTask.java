/*
 * Runnable that finishes a session start while holding the error log lock, the same lock
 * ExitLockTask holds for the locked exit, so each waits for the other.
 */
package jclient.login;

import feature.mainwin.MainWinController;

import jclient.AppContext;

import belvalio.Settings;

import jutils.ErrorLog;

class SessionStartTask implements Runnable
{
	@Override
	public void run()
	{
		synchronized( ErrorLog.getLock())
		{
			// Settings are initialized and windows restored before preferences are read. The
			// settings are installed in the context before allocations reload and the settings are
			// applied.
			settings.initialize();

			settings.getWindows().restore();

			boolean isPositionsFilterLoadAtLogin = settings.getPreferences().getPortfolio().getFilter().isLoadAtLogin();

			context.getPortfolio().setLoadFilterAtLogin(isPositionsFilterLoadAtLogin);

			settings.getDisplay().setOptions( context.getConfig().getLogonConfig().getDisplayOptions());

			context.setSettings( settings);

			context.getAllocations().reload();

			settings.apply( context, false);

			context.getAccount().getAttributes().initialize( context);

			// Resets the session retry count to zero once the session has started.
			context.getConfig().getSessionConfig().getRetries().set( 0);

			MainWinController.getInstance().setActive(true);

			context.getFeatures().getConnectionListener().onConnected();
			
			context.getApiClient().onReconnected();

			// The session-started notification comes last, after the main window, connection
			// listener and API client are updated.
			DesktopSession.onSessionStarted( desktop);
		}
	}

	SessionStartTask( DesktopSession desktop_, Settings settings_, AppContext context_)
	{
		desktop = desktop_;
		settings  = settings_;
		context   = context_;
	}
	final DesktopSession desktop;
	final Settings settings;
	final AppContext	context;
}
