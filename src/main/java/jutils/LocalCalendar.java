package jutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A date in the local time zone, written and read as yyyyMMdd.
 */
public class LocalCalendar extends GregorianCalendar {
	private static final long serialVersionUID = 1L;
	private static final String PATTERN = "yyyyMMdd";

	public LocalCalendar() {
	}

	public static LocalCalendar now() {
		return new LocalCalendar();
	}

	/** The start of the day given as yyyyMMdd; today for empty or bad text. */
	public static LocalCalendar parseYyyymmdd(String text) {
		LocalCalendar c = new LocalCalendar();
		if (ErrorLog.isNotBlank(text)) {
			try {
				c.setTime(new SimpleDateFormat(PATTERN).parse(text.trim()));
			} catch (ParseException e) {
				ErrorLog.warn("Bad date " + text);
			}
		}
		return c;
	}

	/** Moves the date by the number of days. */
	public void shift(int days) {
		add(Calendar.DATE, days);
	}

	public String format() {
		SimpleDateFormat f = new SimpleDateFormat(PATTERN);
		f.setTimeZone(getTimeZone());
		return f.format(getTime());
	}
}
