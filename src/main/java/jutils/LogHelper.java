package jutils;

import java.util.logging.Level;

/**
 * Chart debug messages from a source object, written by ChartLogWriter.
 */
public final class LogHelper {

	private LogHelper() {
	}

	public static void log(ChartLogWriter.DebugArea area, Level level, Object source, Object[] parts) {
		Object[] all = new Object[parts.length + 1];
		all[0] = source;
		System.arraycopy(parts, 0, all, 1, parts.length);
		ChartLogWriter.log(area, level, all);
	}
}
