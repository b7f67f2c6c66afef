package jutils;

import java.util.logging.Level;

/**
 * Writes the chart debug log: a line per message, tagged with its area, when its level reaches the
 * threshold. The threshold is INFO unless -Dchart.debug.level names another level (e.g. FINE).
 */
public class ChartLogWriter {

	/**
	 * Constants are used as named; reordering changes ordinal values.
	 */
	public enum DebugArea {
		UPDATE, QUERY_RESPONSE, PLOTTING, TRADER, AXIS, GRAPHS, QUERY, DATA, ROUTING, CHARTS, CONFIG, ZOOM, ALERT, RENDERING, POSITION, LIQUID_HOURS, TIMELINE, ADJUSTMENTS, FIVE_SEC, CACHE, SETTINGS, INDICATOR, SELECTION, COMBO, HEADTS, EPR, SPREAD_ANALYZER, PEFORMANCE_PORTFOLIO, FUTURES, ALTATEC, BENCHMARKER
	}

	/**
	 * Constants are used as named; reordering changes ordinal values.
	 */
	public enum ProfileStep {
		WHOLE_CHART, CREATE, HEADTS, SCHEDULE, PRE_QUERY, HMDS, POST, RENDER
	}

	private static final Level threshold = parseLevel(System.getProperty("chart.debug.level"));

	private ChartLogWriter() {
	}

	private static Level parseLevel(String name) {
		try {
			return name == null ? Level.INFO : Level.parse(name);
		} catch (IllegalArgumentException e) {
			return Level.INFO;
		}
	}

	public static boolean isEnabled(DebugArea area, Level level) {
		return level.intValue() >= threshold.intValue();
	}

	/**
	 * Writes "[AREA] source: part part ..." when the level reaches the threshold. A class or other
	 * source object gives its simple class name.
	 */
	public static void log(DebugArea area, Level level, Object... parts) {
		if (!isEnabled(area, level)) {
			return;
		}
		StringBuilder sb = new StringBuilder();
		sb.append('[').append(area).append("] ");
		for (int i = 0; i < parts.length; i++) {
			Object part = parts[i];
			if (i > 0) {
				sb.append(' ');
			}
			if (i == 0 && part instanceof Class) {
				sb.append(((Class<?>) part).getSimpleName()).append(':');
			} else if (i == 0 && part != null && !(part instanceof CharSequence) && !(part instanceof Number)) {
				sb.append(part.getClass().getSimpleName()).append(':');
			} else {
				sb.append(part);
			}
		}
		if (level.intValue() >= Level.WARNING.intValue()) {
			ErrorLog.warn(sb.toString());
		} else {
			ErrorLog.log(sb.toString());
		}
	}
}
