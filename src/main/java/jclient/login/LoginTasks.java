package jclient.login;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import feature.configure.data_holders.AutoExitHandler;

import jclient.AppContext;
import jclient.AppFrame;

import jutils.ErrorLog;

/**
 * The tasks that end a session: saving the settings, uploading the mobile settings, shutting
 * down the API and the deep book clients, preparing IA for shutdown and closing the auto exit
 * window. Each step runs on its own thread and gets a limited time.
 */
public class LoginTasks
{
	/** The time each shutdown step gets before the next one starts. */
	private static final long STEP_TIMEOUT = 10000;

	private final AppContext context;
	private final AutoExitHandler exitHandler;

	public LoginTasks( AppContext context_, AutoExitHandler exitHandler_)
	{
		context = context_;
		exitHandler = exitHandler_;
	}

	static AppContext getContext( LoginTasks tasks) { return tasks.context; }

	static AutoExitHandler getExitHandler( LoginTasks tasks) { return tasks.exitHandler; }

	/** Settings are saved when the session has settings that may be written. */
	static boolean isSaveSettingsEnabled( LoginTasks tasks)
	{
		return tasks.context.getSettings() != null && !tasks.context.isSettingsReadOnly();
	}

	static boolean isMobileUploadEnabled( LoginTasks tasks)
	{
		return tasks.context.getFeatures().isEnabled( "MobileUpload");
	}

	/** Closes IA without the stop notification when it is running. */
	static void prepareIaShutdown( LoginTasks tasks)
	{
		if ( tasks.context.isIaRunning())
			new IaStopper( true).run();
	}

	static void shutdownApi( LoginTasks tasks) { tasks.context.getApiServer().shutdown(); }

	/**
	 * Saves the settings of the session. On exit a failure is only logged; otherwise it is shown
	 * when asked for.
	 */
	static void saveSettings( LoginTasks tasks, boolean onExit, boolean showErrors)
	{
		try
		{
			if ( tasks.context.hasMainWindow())
				AppContext.getMainFrame().storeState();
			AppFrame.scrapeOpenWindows();
			tasks.context.getWindowManager().storeWindows( tasks.context.getSettings().getWindows());
			tasks.context.getSettings().save();
		}
		catch ( RuntimeException e)
		{
			ErrorLog.error( "Can't save settings", e);
			if ( !onExit && showErrors)
				ErrorLog.showMessage( AppContext.getMainFrame(), e.getMessage());
		}
	}

	/** Runs the shutdown steps; a graceful exit waits for each step, otherwise none is awaited. */
	static void exitSessionGracefully( LoginTasks tasks, boolean graceful)
	{
		for ( ShutdownTask task : tasks.shutdownTasks())
		{
			if ( !task.isComplete())
				continue;
			ErrorLog.info( "ShutdownTask[" + task.getName() + "]");
			InterruptableShutdownThread thread = new InterruptableShutdownThread( task, task.getName());
			thread.start();
			if ( !graceful)
				continue;
			try
			{
				if ( !task.waitDone( STEP_TIMEOUT))
					thread.interrupt();
			}
			catch ( InterruptedException e)
			{
				Thread.currentThread().interrupt();
				return;
			}
		}
		tasks.context.shutdown( graceful);
	}

	/** Starts the exit of the session on the event thread. */
	public void exitSession( boolean graceful)
	{
		SwingUtilities.invokeLater( new SessionExitTask( this, graceful));
	}

	private List<ShutdownTask> shutdownTasks()
	{
		List<ShutdownTask> list = new ArrayList<ShutdownTask>();
		list.add( new SaveSettingsTask( this));
		list.add( new MobileSettingsUploadTask( this));
		list.add( new ApiShutdownTask( this));
		list.add( new DeepBookCloseTask( this));
		list.add( new IaShutdownPrepTask( this));
		list.add( new AutoExitTask( this));
		return list;
	}
}
