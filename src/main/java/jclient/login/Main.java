package jclient.login;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import belvalio.Settings;

import jclient.AppContext;

import obtator.belvalio.SettingsStore;
import obtator.jclient.LoginWindow;
import obtator.jclient.login.Credentials;
import obtator.jclient.login.JtsLauncher;
import obtator.jclient.login.LaunchContext;
import obtator.jclient.readonly.ReadOnlyContext;
import obtator.jclient.readonly.ReadOnlyManager;

/**
 * Starts the program: checks the linked jars, sets up the look and feel and the environment,
 * reads the command line and the settings, then shows the login window. Once the user is logged
 * in, the session takes over the login's user and connection, starts and shows the main window.
 * <p>
 * The first argument is the host list, e.g. "localhost:4000@target/jts" (server, then the jts dir).
 */
public class Main
{
	public static void main( String[] args)
	{
		if ( !DependencyChecker.checkDependencies())
			System.exit( 1);

		LoginBootstrap.configureLookAndFeel( UIManager.getSystemLookAndFeelClassName());
		LoginBootstrap.initializeEnvironment();
		LoginBootstrap.setRegularGc( true);

		final LaunchContext launch = JtsLauncher.launch( args);
		SwingUtilities.invokeLater( new Runnable()
		{
			@Override
			public void run()
			{
				showLoginWindow( launch);
			}
		});
	}

	/** The login window, with the user of the last login; the session starts after the login. */
	static void showLoginWindow( LaunchContext launch)
	{
		LoginWindow window = new LoginWindow( launch.getLoginModel(),
				new Credentials( SettingsStore.get( "Logon", "LastUser", null), null));
		window.runAfterLogin( new Runnable()
		{
			@Override
			public void run()
			{
				AppContext context = AppContext.getInstance();
				ReadOnlyContext login = ReadOnlyManager.getInstance().getContext();
				if ( login != null)
				{
					context.setUser( login.getLoginUser());
					context.setServerConnection( login.getConnection());
				}
				new DesktopSession( context, new LoginTasks( context, null)).startSession( new Settings());
			}
		});
		window.display( true);
	}
}
