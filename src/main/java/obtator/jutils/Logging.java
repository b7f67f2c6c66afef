/*
 * Stamps each message with the time and the server log context or thread name, prints it to the
 * console streams Console captured at start-up, and appends it to a log file once one is open.
 * Opening or switching the file also points System.out and System.err at it, while failures of the
 * logging itself go to the original console so they never loop back into the log. Errors sent
 * through logErrorWithDetails first pass a repeat filter, then become a message line, a console
 * and file stack trace and, when set, a diagnostics report. openLogStream needs logFileName set
 * first, as setLogFile does.
 */
package obtator.jutils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.SwingUtilities;

import obtator.iserver.ServerContextHolder;
import obtator.jclient.login.LoginHelper;
import obtator.belvalio.SettingsStoreFactory;
import obtator.jutils.thread.ErrorReporter;
import obtator.jutils.thread.Scheduler;

/**
 * Wrapper class for all logging functions so that client classes do not need
 * to be concerned about logging threads etc.
 */
public class Logging extends ExceptionCauses
{
	public static final String LAUNCHER_LOG_PREFIX = "launcher.";
	public static final String LOG_PREFIX = "log.";
	public static final String IBGATEWAY_LOG_PREFIX = "ibgateway.";

	
	private static String logFileName = null;

	private static IDiagnostics diagnostics = null;

	public static IDiagnostics getDiagnostics()
	{
		return diagnostics;
	}

	static final String TEMP_SUFFIX = ".tws_tmp";
	/**
	 * Null until a file is opened or a stream is set. Volatile because closeLogFile and
	 * changeLogFile can replace it while other threads log; writers copy it into a local first so
	 * the null check and the write use the same stream.
	 */
	private static volatile OutputStream logStream = null;
	private static final int TIMEOUT_MS = 10000;
	private static final String ERROR_TAG = "Error";

	private static ErrorReporter errorReporter = null;

	public static String getLogFileName()
	{
		return logFileName;
	}

	public static boolean debugMode = false;

	private static boolean strictMode;

	protected Logging()
	{
		super();
	}

	public static void setDiagnostics(IDiagnostics errorLogger)
	{
		Logging.diagnostics = errorLogger;
	}

	public static OutputStream getLogStream()
	{
		return logStream;
	}

	/**
	 * Replaces the stream without closing the previous one; only a non-null stream redirects
	 * System.out and System.err, so passing null leaves them as they were.
	 */
	public static void setLogStream(OutputStream s)
	{
		logStream = s;

		if (logStream != null)
		{
			// send System.out and System.err through the logging mechanism
			Console.redirectToLog();
		}
	}

	public static void setLogFile(String s)
	{
		if (logStream != null)
		{
			logMessage("Error: log file is already open");

			return;
		}

		logFileName = s;
		openLogStream();
	}

	/**
	 * Opens logFileName in append mode, keeping earlier content, then redirects the console
	 * streams and notifies ErrorReporter. If opening fails, logStream stays null and the exception
	 * is printed on the original console.
	 */
	public static void openLogStream()
	{
		if (logStream == null)
		{
			try
			{
				logStream = new FileOutputStream(logFileName, true);

				Console.redirectToLog();
				ErrorReporter.onLogOpened();
			}
			catch (Exception e)
			{
				logErrorWithPrefix(": Couldn't open log file - ", e);
			}
		}
	}

	/**
	 * Synchronous log close
	 */
	public static void closeLogFile()
	{
		// Closing runs on a separate CloseLogTask thread, and the caller waits at most TIMEOUT_MS
		// milliseconds for it.
		if (logStream != null)
		{
			Thread t = new CloseLogTask("CloseLog", logStream);

			t.start();

			try
			{
				t.join(TIMEOUT_MS);

				// A field still set after the wait is reported as a timeout; the field is then
				// cleared either way, so later log calls skip the file.
				if (logStream != null)
				{
					logErrorWithPrefix(": Couldn't close log file within timeout", null);
				}

				logStream = null;
			}
			catch (Throwable e)
			{
				logErrorWithPrefix(": Couldn't close log file - ", e);
			}
		}
	}

	/**
	 * Without an open stream this delegates to setLogFile. Otherwise the new file is opened before
	 * anything changes, so if that fails the old stream stays in use and false is returned.
	 */
	public static boolean changeLogFile(final String newLogFileName)
	{
		// if we don't already have a log file open, use the new name to open one
		if (logStream == null)
		{
			setLogFile(newLogFileName);

			return logStream != null;
		}

		logInfo("Changing logfile to " + newLogFileName);

		try
		{
			FileOutputStream newStream = new FileOutputStream(newLogFileName, true);

			final String currentLogFileName = logFileName;
			final OutputStream currentLogStream = logStream;

			// Assigned before redirecting, so the "Changed logfile from" line already lands in the
			// new file, while the next line goes to the original console.
			logStream = newStream;
			logFileName = newLogFileName;

			Console.redirectToLog();
			logInfo("Changed logfile from " + currentLogFileName);
			Console.getOut().println(formatMessage("Changed logfile to " + newLogFileName));

			// the new log file has now been opened and all the message will now be written to it;
			// the old stream is closed after a delay
			closeStreamLater(currentLogFileName, currentLogStream);

			return true;
		}
		catch (Exception e)
		{
			logErrorWithDetails("Couldn't open new log file", e);

			return false;
		}
	}

	/**
	 * Switches to the default log file between LoginHelper.beginLogSwitch and endLogSwitch,
	 * passing the flag from one to the other, then queues a LoginTask on the Swing event thread
	 * and reapplies stored settings; these steps run even when changeLogFile fails.
	 */
	public static boolean switchToLogFile()
	{
		String newFile = getLogFile().getAbsolutePath();
		boolean flag = LoginHelper.beginLogSwitch(newFile);
		boolean ok = changeLogFile(newFile);

		LoginHelper.endLogSwitch("TWS", flag);
		SwingUtilities.invokeLater(new LoginTask());
		LoginHelper.applySettings(SettingsStoreFactory.getStore());

		return ok;
	}
	
	public static File getLauncherLogFile()
	{
		return new File(SettingsStoreFactory.getStore().resolvePath(LAUNCHER_LOG_PREFIX + Product.getId() + ".txt"));
	}

	public static File getLogFile()
	{
		return new File(SettingsStoreFactory.getStore().resolvePath(LOG_PREFIX + Product.getId() + ".txt"));
	}

	public static File getGatewayLogFile()
	{
		return new File(SettingsStoreFactory.getStore().resolvePath(IBGATEWAY_LOG_PREFIX + Product.getId() + ".log"));
	}

	private static void closeStreamLater(final String currentLogFileName, final OutputStream currentLogStream)
	{
		if (currentLogStream != null)
		{
			Scheduler.schedule(1000, new CloseLogFileTask(currentLogStream, currentLogFileName));
		}
		else
		{
			Logging.logMessage("No log file to close");
		}
	}

	/**
	 * Prints to the original stdout, not System.out, which may be redirected into the very log
	 * stream that just failed; the text is context, then s, then the throwable's toString.
	 */
	private static void logErrorWithPrefix(String s, Throwable e)
	{
		StringBuilder msg = new StringBuilder(currentContext());

		msg.append(s);

		if (e != null)
		{
			msg.append(e);
		}

		Console.getOut().println(msg);
	}

	/**
	 * Appends one line: the log configuration's timestamp, the text and a CRLF, flushed at once.
	 * Text from formatMessage already starts with a time, so such lines carry both stamps.
	 * logMessage passes false because it has printed the text already.
	 */
	private static void writeToLogFile(String s, boolean echoToConsole)
	{
		final OutputStream stream = logStream;

		if (stream != null)
		{
			try
			{
				stream.write((getLogConfig().timestamp() + " " + s + "\r\n").getBytes());
				stream.flush();
			}
			catch (InterruptedIOException e)
			{
				if (echoToConsole)
				{
					Console.getOut().println(s);
				}

				logErrorWithPrefix(": Couldn't write to log file - ", e);
				// Restores the interrupt status that catching the exception cleared; this catch
				// must precede the IOException one, its superclass.
				Thread.currentThread().interrupt();
			}
			catch (IOException e)
			{
				if (echoToConsole)
				{
					Console.getOut().println(s);
				}

				logErrorWithPrefix(": Couldn't write to log file - ", e);
			}
		}
	}

	private static boolean isSuppressed(Throwable e)
	{
		// such warnings bypass the repeat filter unless the configuration is verbose
		if (e instanceof SLogging.Warning && ((SLogging.Warning) e).isAlwaysReported() && (getLogConfig() == null || !getLogConfig().isVerbose()))
		{
			return false;
		}

		// Any other throwable goes to errorReporter.isDuplicate; a true result makes
		// logErrorWithDetails drop the whole entry.
		if (errorReporter == null)
		{
			errorReporter = new ErrorReporter();
		}

		return errorReporter.isDuplicate(e);
	}

	public static void clearErrorHistory()
	{
		ErrorReporter.clearHistory();
	}

	private static void reportException(Throwable e, boolean logStack)
	{
		writeStackTrace(e);

		if (diagnostics != null)
		{
			diagnostics.report(e, logStack);
		}
	}

	private static void writeStackTrace(Throwable e)
	{
		final OutputStream stream = logStream;

		if (stream != null)
		{
			try
			{
				// create a print stream wrapper around the log file output stream for ease of use
				final PrintStream log = new PrintStream(stream);

				// The PrintStream wrapper is not closed, since closing it would also close the log
				// stream; only stream.write and stream.flush can throw the IOException caught
				// below.
				log.print(getLogConfig().timestamp() + " ");

				e.printStackTrace(log);
				stream.write("\r\n\r\n".getBytes());
				stream.flush();
			}
			catch (IOException e1)
			{
				logErrorWithPrefix("Couldn't write to log file - ", e1);
			}
		}
	}

	/**
	 * Without a log file the message goes to the console; with one it goes only to the file,
	 * reaching the console only if the write fails.
	 */
	public static void logInfo(String s)
	{
		final String msg = formatMessage(s);

		if (logStream == null)
		{
			Console.getOut().println(msg);
		}

		writeToLogFile(msg, true);
	}

	public static void logAnticipatedError(Throwable e)
	{
		logMessage("Anticipated error");

		printStack(e);
		writeStackTrace(e);
	}

	public static void logFatalOrError(String msg, Throwable e)
	{
		if (isFatalExitEnabled())
		{
			// log and exit
			logErrorWithDetails("FATAL ERROR - " + msg, e);
			System.exit(1);
		}
		else
		{
			// Without a supplied exception, a fresh Exception records the caller's stack in the log.
			logErrorWithDetails("ERROR - " + msg, e != null ? e : new Exception());
		}
	}

	/**
	 * Uses the original stderr, not System.err, which may already feed the log file where
	 * writeStackTrace writes its own copy.
	 */
	private static void printStack(Throwable e)
	{
		e.printStackTrace(Console.getErr());
	}

	public static void logAnticipatedMessage(String s, Throwable e)
	{
		logMessage("Anticipated error: " + s);
		
		printStack(e);
		writeStackTrace(e);
	}

	public static void logMessageFormatted(String msg, Object... args)
	{
		logMessage(String.format(msg, args));
	}

	public static void logMessage(String s)
	{
		final String msg = formatMessage(s);

		Console.getOut().println(msg);
		writeToLogFile(msg, false);
	}

	/**
	 * A suppressed error is skipped entirely; otherwise the message line goes to console and file,
	 * the trace to the original stderr, and reportException adds the file trace and the
	 * diagnostics report.
	 */
	public static void logErrorWithDetails(String msg, Throwable e)
	{
		if (!isSuppressed(e))
		{
			logMessage(msg);
			
			// republish original message, but with the throwable stack trace
			printStack(e);
			reportException(e, true);
		}
	}

	public static void logError(Throwable e)
	{
		logErrorWithDetails(ERROR_TAG, e);
	}

	public static void logFormattedError(String msg, Object... args)
	{
		logErrorWithDetails(ERROR_TAG, new SLogging.Warning(String.format(msg, args)));
	}

	public static void logWarning(String s)
	{
		logErrorWithDetails(ERROR_TAG, new SLogging.Warning(s));
	}

	public static void logWarningFlagged(String s, boolean showMessage)
	{
		logErrorWithDetails(ERROR_TAG, new SLogging.Warning(s, showMessage));
	}

	/**
	 * With debugging enabled the text reaches console and file through logMessage; otherwise
	 * logInfo writes it only to the file, or to the console when no file is open.
	 */
	public static void logAnticipatedFormatted(String msg, Object... args)
	{
		logIfEnabledOrInfo(String.format(msg, args));
	}

	public static void logIfEnabledOrInfo(String s)
	{
		if (isDebugEnabled())
		{
			logMessage(s);
		}
		else
		{
			logInfo(s);
		}
	}

	public static void logInfoIfEnabled(String msg)
	{
		if (isDebugEnabled())
		{
			logInfo(msg);
		}
	}

	public static void logMessageIfEnabled(String msg)
	{
		if (isDebugEnabled())
		{
			logMessage(msg);
		}
	}

	public static void logFormattedIfEnabled(String msg, Object... args)
	{
		if (isDebugEnabled())
		{
			logMessage(String.format(msg, args));
		}
	}

	public static void logInfoFormattedIfEnabled(String msg, Object... args)
	{
		if (isDebugEnabled())
		{
			logInfo(String.format(msg, args));
		}
	}
	
	public static void assertTrue(boolean assertCondition)
	{
		assertTrueWithMessage(assertCondition, "");
	}

	/**
	 * A failed condition always goes to logWarning; an AssertionError follows only with debugging
	 * enabled, even if the warning was dropped as a repeat.
	 */
	public static void assertTrueWithMessage(boolean assertCondition, String extraInfo)
	{
		if (!assertCondition)
		{
			String s = "Assertion failed " + extraInfo;
			
			logWarning(s);
	
			if (isDebugEnabled())
			{
				throw new AssertionError();
			}
		}
	}

	static OutputStream setStreamOnly(OutputStream stream)
	{
		logStream = stream;

		return stream;
	}

	static void logPrefixedError(String s, Throwable e)
	{
		logErrorWithPrefix(s, e);
	}

	/**
	 * Example: with no server log context, on a thread named "main", "ready" becomes the formatted
	 * current time followed by " main: ready".
	 */
	public static String formatMessage(String s)
	{
		StringBuilder msg = new StringBuilder(TimeFormat.formatNow());

		msg.append(' ');
		msg.append(currentContext());
		msg.append(": ");
		msg.append(s);

		return msg.toString();
	}

	public static void logWithTrace(String msg)
	{
		logFatalOrError(msg, new Exception());		
	}
	
	private static String currentContext()
	{
		if (ServerContextHolder.getInstance().hasLogContext())
		{
			return ServerContextHolder.getInstance().getLogContext(); 
		}

		return Thread.currentThread().getName();
	}
	
	public static void logException(Throwable throwable)
	{
		reportException(throwable, false);
	}

	/** In strict mode a missing text resource is an error instead of showing its key. */
	public static boolean isStrictMode()
	{
		return strictMode;
	}

	/** The path of a file under a directory. */
	public static String resolvePath(String directory, String name)
	{
		return combinePath(directory, name);
	}

	public static void log(String s)
	{
		logInfo(s);
	}

	public static void error(String msg, Throwable e)
	{
		logErrorWithDetails(msg, e);
	}

	/** The text as it goes into the log; null gives "". */
	public static String formatForLog(String s)
	{
		return s == null ? "" : s;
	}

	public static boolean sameText(String a, String b)
	{
		return a == null ? b == null : a.equals(b);
	}

	/** A passcode is one to eight digits. */
	public static boolean isValidPasscode(String s)
	{
		return s != null && s.matches("[0-9]{1,8}");
	}

	/** Logs an incoming message when debugging, and returns it unchanged. */
	public static String logIncoming(String message)
	{
		if (isDebugEnabled())
		{
			logInfo("<- " + message);
		}

		return message;
	}
}
