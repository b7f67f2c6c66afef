package obtator.jutils;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * The trace of the login: what happened since startLoginTrace, written to the log as it goes,
 * with the opening and closing of the tracked windows.
 */
public final class Diagnostics
{
	private static final List<String> trace = new ArrayList<String>();
	private static long traceStart = System.currentTimeMillis();

	private Diagnostics()
	{
	}

	/** Safe mode, -Dsafemode=true, starts without the optional extras. */
	public static boolean isSafeMode()
	{
		return Boolean.getBoolean("safemode");
	}

	public static synchronized void startLoginTrace()
	{
		trace.clear();
		traceStart = System.currentTimeMillis();
		log("login trace started");
	}

	public static synchronized void log(String message)
	{
		String line = "+" + (System.currentTimeMillis() - traceStart) + "ms " + message;

		trace.add(line);
		System.out.println(TimeFormat.timestamp() + " Diagnostics: " + line);
	}

	public static void logError(Throwable e)
	{
		log("error " + e);
		e.printStackTrace();
	}

	public static void trackWindow(final Window window)
	{
		window.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowOpened(WindowEvent e)
			{
				log("window opened: " + window.getName());
			}

			@Override
			public void windowClosed(WindowEvent e)
			{
				log("window closed: " + window.getName());
			}
		});
	}

	public static synchronized void shutdown()
	{
		log("shutdown after " + trace.size() + " trace lines");
		trace.clear();
	}
}
