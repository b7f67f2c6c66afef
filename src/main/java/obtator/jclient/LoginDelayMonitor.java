/*
 * Times the login by logging checkpoints and sends one "Login Slow" diagnostics report if login
 * runs past a configured threshold. Each log line gives the time since start, since the calling
 * thread's last checkpoint and since any thread's last checkpoint. The monitor becomes active only
 * when the seconds property parses. Both turnOff and a sent report deactivate it.
 */
package obtator.jclient;

import java.util.concurrent.atomic.AtomicLong;

import obtator.belvalio.SettingsStore;
import obtator.jutils.CommonUtils;
import obtator.jutils.Logging;
import obtator.jutils.SLogging.DiagnosticsReport;
import obtator.jutils.TimeFormat;
import obtator.jutils.TimedThread;

public class LoginDelayMonitor {

	/**
	 * The property's seconds times 1000, so "30" gives 30000. If the property is absent or
	 * unparseable the value stays Long.MAX_VALUE, and the monitor never becomes active.
	 */
	private static final long warningThresholdMs = parseSeconds(
			System.getProperty("login.warning.threadhold.seconds"), Long.MAX_VALUE);
	private static final long ONE_WEEK_MS = 7 * 24 * 3600 * 1000l;

	private final static TimeFormat timeFormat = new TimeFormat();

	public static final LoginDelayMonitor INSTANCE = new LoginDelayMonitor();

	private final AtomicLong lastCheckTimestamp = new AtomicLong(System.currentTimeMillis());
	private final ThreadLocal<ThreadDelayTracker> threadDelayTracking = new ThreadDelayTrackerLocal(this);


	private long startTimestamp = System.currentTimeMillis();

	private boolean active;

	private String lastclassName = null;
	private String lastMethodName = null;

	private LoginDelayMonitor() {
		if (warningThresholdMs != Long.MAX_VALUE) {
			active = true;
			logMonitor("Setting", "DelayReporter", "WARNING_TIME_THRESHOLD = " + warningThresholdMs + "ms");
		}
	}

	public void turnOff() {
		logMonitor("TURN OFF", "DelayReporter", "turnOff");
		startTimestamp = System.currentTimeMillis();
		lastCheckTimestamp.set(System.currentTimeMillis());
		active = false;
	}

	private void logMonitor(final String tag, final String className, final String methodName) {
		final long currentTimestamp = System.currentTimeMillis();
		final String formattedTime;
		// The shared TimeFormat is first set and then read, so both steps run under one lock to
		// keep threads from mixing their times.
		synchronized (timeFormat) {
			timeFormat.setTimeInMillis(currentTimestamp);
			formattedTime = timeFormat.formatTime();
		}
		final long lastCheckGlobalMillis = lastCheckTimestamp.getAndSet(currentTimestamp);
		final ThreadDelayTracker thisThreadTimestamps = threadDelayTracking.get();
		final long lastCheckThreadMillis = thisThreadTimestamps.swapTimestamp(currentTimestamp);

		Logging.logInfo(String.format(
				"LOGIN_TIME_MONITOR\t %s %s since start = %s thread delay = %s global delay = %s tag=%s, cls=%s method=%s",
				active,
				formattedTime,
				currentTimestamp - startTimestamp,
				currentTimestamp - lastCheckThreadMillis,
				currentTimestamp - lastCheckGlobalMillis,
				tag,
				className,
				methodName
		));

		lastclassName = className;
		lastMethodName = methodName;
	}

	public void checkAndReport(final String tag, String className, String methodName) {
		boolean logged = false;
		// Logs only when both the class name and the method name differ from the last logged pair.
		// A new method in the same class is therefore not logged here.
		if (!CommonUtils.areEqual(lastclassName, className) && !CommonUtils.areEqual(lastMethodName, methodName)) {
			logMonitor(tag, className, methodName);
			logged = true;
		}
		// Keeps the start time from moving later.
		startTimestamp = Math.min(startTimestamp, System.currentTimeMillis());
		if (!active) {
			return;
		}

		if (System.currentTimeMillis() - startTimestamp <= warningThresholdMs) {
			return;
		}
		// a report is sent at most once until the stored suppression time has passed
		if (System.currentTimeMillis() <= SettingsStore.getLong("Logon", "LastWarning", 0l)) {
			return;
		}

		// Clearing active means this monitor sends at most one report. The stored setting also
		// holds back later reports for a week: a report at time T blocks any report until T +
		// 604800000 ms.
		active = false;
		if (!logged) {
			logMonitor(tag, className, methodName);
		}
		final DiagnosticsReport rep = new DiagnosticsReport("Login Slow");
		final TimedThread thread = new LoginReportThread(this, "Logon Report", rep);
		thread.setDaemon(true);
		thread.start();
		SettingsStore.putString("Logon", "LastWarning", Long.toString(System.currentTimeMillis() + ONE_WEEK_MS));
	}

	/**
	 * Converts whole seconds to milliseconds, so "5" gives 5000; null or non-numeric text returns
	 * defaultValue.
	 */
	public static long parseSeconds(final String seconds, final long defaultValue) {
		final long warningThresholdMs;
		try {
			warningThresholdMs = Long.parseLong(seconds) * 1000;
		} catch (Exception ex) {
			return defaultValue;
		}
		return warningThresholdMs;
	}
}
