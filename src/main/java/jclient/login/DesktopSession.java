package jclient.login;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import belvalio.Settings;

import feature.activityevent.ActivityEventManager;
import feature.activityevent.OrderEvents;
import feature.activityevent.TradeEvents;
import feature.notification.NotificationQueue;
import feature.notification.NotificationManager;

import jclient.AppContext;

import jutils.ErrorLog;

import obtator.feature.welcome.SplashFrame;
import obtator.feature.welcome.WelcomeStatus;

/**
 * The desktop side of a session: it starts the session once the user's settings are loaded,
 * cleans up after it and ends the program.
 */
public class DesktopSession
{
	private final AppContext context;
	private final LoginTasks tasks;

	public DesktopSession( AppContext context_, LoginTasks tasks_)
	{
		context = context_;
		tasks = tasks_;
	}

	static AppContext getContext() { return AppContext.getInstance(); }

	/**
	 * Starts the session with the loaded settings on the event thread. The user is logged in
	 * from here on, so the main menu that the start builds offers the session's tools.
	 */
	public void startSession( Settings settings)
	{
		context.setLoginState( true, true);
		SwingUtilities.invokeLater( new SessionStartTask( this, settings, context));
	}

	/** The session is logged in and its main frame is shown; the login's splash closes. */
	static void onSessionStarted( DesktopSession desktop)
	{
		desktop.context.setLoginState( false, true);
		startNotifications( desktop.context);
		AppContext.getMainFrame().addWindowListener( new WindowAdapter()
		{
			/** Closing the main window ends the session, and then the program. */
			@Override
			public void windowClosing( WindowEvent e)
			{
				AppContext.getMainFrame().removeWindowListener( this);
				desktop.endSession( true);
				SwingUtilities.invokeLater( new Runnable()
				{
					@Override
					public void run()
					{
						new Thread( new ExitLockTask(), "ExitLock").start();
					}
				});
			}
		});
		AppContext.getMainFrame().setVisible( true);
		SplashFrame splash = WelcomeStatus.getSplashFrame();
		if ( splash != null)
			splash.dispose();
		ErrorLog.info( "Session started");
	}

	/**
	 * The session's trades and orders are shown as pop-up notifications: the window that shows
	 * them is registered once, and each execution that comes in, and each order that the server
	 * takes, cancels or rejects, is published to the notification manager.
	 */
	static void startNotifications( AppContext context)
	{
		if ( context.getServices().lookup( "JtsNotificationMgr") != null)
			return;
		context.getServices().register( "JtsNotificationMgr", new NotificationQueue());
		ActivityEventManager events = new ActivityEventManager();
		context.getExecutions().addListener( new TradeEvents( context.getExecutions(), events));
		context.getOrderManager().addReportHandler( new OrderEvents( context.getOrderManager(), events));
		new NotificationManager( events);
	}

	/** Ends the session on the event thread and cleans up after it. */
	public void endSession( boolean graceful)
	{
		tasks.exitSession( graceful);
		SwingUtilities.invokeLater( new SessionCleanupTask( this));
	}

	static void cleanupSession( DesktopSession desktop)
	{
		desktop.context.setLoginState( false, false);
		AppContext.getMainFrame().setVisible( false);
	}

	/** A scheduled shutdown time was reached: the user is told, then the session ends. */
	static void onShutdownEvent()
	{
		SwingUtilities.invokeLater( new ShutdownMessageTask( null));
		AppContext context = getContext();
		LoginTasks.exitSessionGracefully( new LoginTasks( context, null), true);
		new Thread( new ExitLockTask(), "ExitLock").start();
	}

	/** Ends the program; called while the log lock is held. */
	static void lockedExit()
	{
		ErrorLog.info( "Exiting");
		System.exit( 0);
	}
}
