package jutils;

import java.util.logging.Level;

/**
 * Chart debug messages, written by ChartLogWriter.
 */
public final class LogUtil {

	private LogUtil() {
	}

	public static void log(ChartLogWriter.DebugArea area, Level level, Object... parts) {
		ChartLogWriter.log(area, level, parts);
	}
}
