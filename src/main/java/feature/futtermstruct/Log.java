package feature.futtermstruct;

import java.util.logging.Level;

import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;

/**
 * Debug log of the futures term structure: each entry names its source and lists its parts.
 */
public final class Log {
	private Log() {
	}

	public static void d(Object source, Object... parts) {
		log(Level.FINE, source, parts);
	}

	public static void debug(Object source, Object... parts) {
		d(source, parts);
	}

	public static void i(Object source, Object... parts) {
		log(Level.INFO, source, parts);
	}

	public static void w(Object source, Object... parts) {
		log(Level.WARNING, source, parts);
	}

	private static void log(Level level, Object source, Object[] parts) {
		Object[] all = new Object[parts.length + 1];
		all[0] = source;
		System.arraycopy(parts, 0, all, 1, parts.length);
		DebugLog.log(DebugArea.FUTURES, level, all);
	}
}
