package jutils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * A date and time in the local time zone, by default now.
 */
public class CalendarDate extends GregorianCalendar {
	private static final long serialVersionUID = 1L;

	public CalendarDate() {
	}

	public CalendarDate(long time) {
		setTimeInMillis(time);
	}

	public CalendarDate(Date date) {
		this(date.getTime());
	}

	/** Whole calendar days from the first date to the second. */
	public static long daysBetween(CalendarDate from, CalendarDate to) {
		return ChronoUnit.DAYS.between(from.toZonedDateTime().toLocalDate(), to.toZonedDateTime().toLocalDate());
	}

	public boolean isToday() {
		Calendar now = Calendar.getInstance(getTimeZone());
		return now.get(YEAR) == get(YEAR) && now.get(DAY_OF_YEAR) == get(DAY_OF_YEAR);
	}

	/** The time of day, HH:mm. */
	public String getTimeText() {
		SimpleDateFormat f = new SimpleDateFormat("HH:mm");
		f.setTimeZone(getTimeZone());
		return f.format(getTime());
	}

	public String toDisplayString() {
		DateFormat f = DateFormat.getDateInstance(DateFormat.MEDIUM);
		f.setTimeZone(getTimeZone());
		return f.format(getTime());
	}
}
