package obtator.jutils;

import java.awt.Cursor;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.WeakHashMap;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import obtator.belvalio.SettingsStore;
import obtator.jclient.SecondFactorState;
import obtator.jclient.context.AppContext;
import obtator.jclient.context.IApplicationContext;

/**
 * Base of the launcher's log: the static text, platform and window helpers that the launcher
 * classes share, and the flags that steer their optional branches (all 0 in a normal run).
 */
public class ExceptionCauses
{
	public static int counter;
	public static int count;
	public static int state;
	public static int flowCounter;
	public static int restartCount;
	public static int branchFlag;
	public static int level;
	public static int mode;
	public static int guardState;
	public static int controlFlag;
	public static int depth;
	public static int active;
	public static int checkCount;

	private static final LogConfig logConfig = new LogConfig();
	private static final Map<Window, Boolean> trackedWindows = Collections.synchronizedMap(new WeakHashMap<Window, Boolean>());
	private static boolean debugEnabled;
	private static boolean fatalExitEnabled;

	private static final ExceptionCauses INSTANCE = new ExceptionCauses();

	protected ExceptionCauses()
	{
	}

	/** The launcher's shared instance, through which its settings are reached. */
	public static ExceptionCauses getInstance()
	{
		return INSTANCE;
	}

	public static ExceptionCauses current()
	{
		return INSTANCE;
	}

	/** The settings of this installation (jts.ini). */
	public SettingsStore getSettings()
	{
		return SettingsStore.getInstance();
	}

	/** Whether a second login factor is pending, as the settings last recorded it. */
	public SecondFactorState getSecondFactorState()
	{
		return SecondFactorState.load(getSettings());
	}

	/** The session that the launcher registered, when it is an application context. */
	public static AppContext getAppContext()
	{
		Object session = CommonUtils.getSession();
		return session instanceof AppContext ? (AppContext) session : null;
	}

	/** The product that the launcher runs: the trading workstation. */
	public static IApplicationContext.Mode getMode()
	{
		return IApplicationContext.Mode.WORKSTATION;
	}

	protected static LogConfig getLogConfig()
	{
		return logConfig;
	}

	/** When set, a fatal error ends the process after it is logged. */
	protected static boolean isFatalExitEnabled()
	{
		return fatalExitEnabled;
	}

	public static boolean isDebugEnabled()
	{
		return debugEnabled;
	}

	// ---- text ----

	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	/** A bundle without keys is empty. */
	public static boolean isEmpty(ResourceBundle bundle)
	{
		return bundle == null || !bundle.getKeys().hasMoreElements();
	}

	public static boolean isNotEmpty(String s)
	{
		return !isEmpty(s);
	}

	public static boolean isBlank(String s)
	{
		return s == null || s.trim().length() == 0;
	}

	public static boolean hasText(String s)
	{
		return !isBlank(s);
	}

	/** Text that holds something other than white space. */
	public static boolean isValid(String s)
	{
		return hasText(s);
	}

	public static String notNull(String s)
	{
		return s == null ? "" : s;
	}

	public static boolean isNull(Object o)
	{
		return o == null;
	}

	public static boolean areEqual(Object a, Object b)
	{
		return Objects.equals(a, b);
	}

	public static boolean nullSafeEquals(Object a, Object b)
	{
		return Objects.equals(a, b);
	}

	/** Texts are the same when equal, or when both are empty or null. */
	public static boolean isSameAs(String a, String b)
	{
		return notNull(a).equals(notNull(b));
	}

	/** True when the message object is the given text, or shows it. */
	public static boolean sameMessage(String msg, Object message)
	{
		return msg != null && message != null && msg.equals(message.toString());
	}

	public static boolean samePoint(Point a, Point b)
	{
		return Objects.equals(a, b);
	}

	public static boolean containsHtml(String s)
	{
		return s != null && s.toLowerCase(Locale.ROOT).contains("<html>");
	}

	/** Fills {0}, {1}... with the arguments. */
	public static String format(String pattern, String[] args)
	{
		String result = notNull(pattern);

		if (args != null)
		{
			for (int i = 0; i < args.length; i++)
			{
				result = result.replace("{" + i + "}", notNull(args[i]));
			}
		}

		return result;
	}

	public static String formatMessage(String pattern, String[] args)
	{
		return format(pattern, args);
	}

	/** Splits at any of the delimiter characters; empty pieces are dropped. */
	public static List<String> split(String s, String delimiters)
	{
		List<String> result = new ArrayList<String>();

		if (s != null)
		{
			StringTokenizer st = new StringTokenizer(s, delimiters);

			while (st.hasMoreTokens())
			{
				result.add(st.nextToken());
			}
		}

		return result;
	}

	public static String join(String separator, Collection<?> items)
	{
		StringBuilder sb = new StringBuilder();

		if (items != null)
		{
			for (Object item : items)
			{
				if (sb.length() > 0)
				{
					sb.append(separator);
				}

				sb.append(item);
			}
		}

		return sb.toString();
	}

	/** URL encoding (UTF-8) of the text; null gives "". */
	public static String encode(String s)
	{
		try
		{
			return s == null ? "" : URLEncoder.encode(s, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** The first cause in the chain, the throwable itself included, of the given type; else null. */
	public static <T extends Throwable> T findCause(Throwable t, Class<T> type)
	{
		for (Throwable c = t; c != null; c = c.getCause() == c ? null : c.getCause())
		{
			if (type.isInstance(c))
			{
				return type.cast(c);
			}
		}

		return null;
	}

	public static String formatStackTrace(StackTraceElement[] trace)
	{
		StringBuilder sb = new StringBuilder();
		for (StackTraceElement e : trace)
		{
			sb.append("\tat ").append(e).append('\n');
		}
		return sb.toString();
	}

	public static String formatStackTrace(Throwable t)
	{
		java.io.StringWriter sw = new java.io.StringWriter();

		t.printStackTrace(new java.io.PrintWriter(sw));

		return sw.toString();
	}

	// ---- files and platform ----

	/** The file name under the directory; an empty directory gives the name alone. */
	public static String combinePath(String directory, String name)
	{
		return isEmpty(directory) ? name : new File(directory, name).getPath();
	}

	/** The absolute, normalized form of a path, for comparing; null stays null. */
	public static String normalize(String path)
	{
		if (path == null)
		{
			return null;
		}

		String p = new File(path.trim()).getAbsoluteFile().toPath().normalize().toString();

		return isWindows() ? p.toLowerCase(Locale.ROOT) : p;
	}

	private static String osName()
	{
		return System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
	}

	public static boolean isWindows()
	{
		return osName().startsWith("windows");
	}

	public static boolean isMac()
	{
		return osName().startsWith("mac");
	}

	public static boolean isLinux()
	{
		return osName().startsWith("linux");
	}

	public static boolean is64Bit()
	{
		return System.getProperty("os.arch", "").contains("64");
	}

	/** Windows have the platform's frames unless the look and feel decorates them. */
	public static boolean isFramed()
	{
		return !JFrame.isDefaultLookAndFeelDecorated();
	}

	/** A screen lower than 800 pixels gets the compact layout. */
	public static boolean isCompact()
	{
		if (GraphicsEnvironment.isHeadless())
		{
			return false;
		}

		return GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().height < 800;
	}

	/** Window.getOwnerlessWindows is part of every supported Java. */
	public static boolean supportsOwnerlessWindows()
	{
		return true;
	}

	public static String defaultTitle()
	{
		return System.getProperty("app.title", "Message");
	}

	// ---- threads ----

	public static void runLater(Runnable r)
	{
		SwingUtilities.invokeLater(r);
	}

	/** Runs the task on the event thread: at once when called there, else later. */
	public static void invoke(Runnable r)
	{
		if (SwingUtilities.isEventDispatchThread())
		{
			r.run();
		}
		else
		{
			SwingUtilities.invokeLater(r);
		}
	}

	/** Runs the task now; what it throws is printed, not passed on. */
	public static void runSafely(Runnable r)
	{
		try
		{
			r.run();
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
	}

	// ---- windows ----

	/** Counts the window among the open dialogs until it closes. */
	public static void track(final Window w)
	{
		if (w == null || trackedWindows.put(w, Boolean.TRUE) != null)
		{
			return;
		}

		w.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosed(WindowEvent e)
			{
				trackedWindows.remove(w);
			}
		});
	}

	/** Before a dialog shows, the wait cursor is taken off every showing window. */
	public static void prepareForDialog()
	{
		for (Window w : Window.getWindows())
		{
			if (w.isShowing() && w.getCursor().getType() == Cursor.WAIT_CURSOR)
			{
				w.setCursor(Cursor.getDefaultCursor());
			}
		}
	}

	/** A modal dialog blocks its caller; the windows behind it must not keep a wait cursor. */
	public static void releaseModalLock()
	{
		prepareForDialog();
	}

	public static void centerOnScreen(Window w)
	{
		w.setLocationRelativeTo(null);
	}

	public static void centerOn(Window w)
	{
		w.setLocationRelativeTo(w.getOwner());
	}

	/** Centers the window over its owner, kept inside the screen. */
	public static void positionWindow(Window w)
	{
		centerOn(w);

		if (!GraphicsEnvironment.isHeadless())
		{
			Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
			int x = Math.max(screen.x, Math.min(w.getX(), screen.x + screen.width - w.getWidth()));
			int y = Math.max(screen.y, Math.min(w.getY(), screen.y + screen.height - w.getHeight()));

			w.setLocation(x, y);
		}
	}

	public static void positionDialog(Window w)
	{
		positionWindow(w);
	}
}
