package jutils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Date formats by pattern and time zone, one set per thread, since a format is not thread-safe.
 */
public final class DateFormats {
	private static final ThreadLocal<DateFormats> perThread = ThreadLocal.withInitial(DateFormats::new);

	private final Map<String, SimpleDateFormat> formats = new HashMap<String, SimpleDateFormat>();

	private DateFormats() {
	}

	/** The formats of the calling thread. */
	public static DateFormats instance() {
		return perThread.get();
	}

	public SimpleDateFormat getFormat(String pattern, TimeZone zone) {
		String key = pattern + "|" + (zone == null ? "" : zone.getID());
		SimpleDateFormat f = formats.get(key);
		if (f == null) {
			f = new SimpleDateFormat(pattern);
			if (zone != null) {
				f.setTimeZone(zone);
			}
			formats.put(key, f);
		}
		return f;
	}
}
