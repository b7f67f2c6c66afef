package jutils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.FormatStyle;

/**
 * A calendar day, without a time.
 */
public final class DayDate implements Comparable<DayDate> {
	private static final DateTimeFormatter COMPACT = DateTimeFormatter.BASIC_ISO_DATE;

	private final LocalDate date;

	private DayDate(LocalDate date) {
		this.date = date;
	}

	public static DayDate now() {
		return new DayDate(LocalDate.now());
	}

	public static DayDate of(LocalDate date) {
		return new DayDate(date);
	}

	/** The day of a yyyyMMdd text; null for empty or bad text. */
	public static DayDate parse(String text) {
		try {
			return ErrorLog.isBlank(text) ? null : new DayDate(LocalDate.parse(text.trim(), COMPACT));
		} catch (DateTimeParseException e) {
			return null;
		}
	}

	public boolean before(DayDate other) {
		return date.isBefore(other.date);
	}

	public boolean after(DayDate other) {
		return date.isAfter(other.date);
	}

	/** Inside the range, both ends included. */
	public boolean isBetween(DayDate start, DayDate end) {
		return !before(start) && !after(end);
	}

	public String toCompactString() {
		return date.format(COMPACT);
	}

	public String toDisplayString() {
		return date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
	}

	@Override
	public int compareTo(DayDate other) {
		return date.compareTo(other.date);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof DayDate && ((DayDate) obj).date.equals(date);
	}

	@Override
	public int hashCode() {
		return date.hashCode();
	}

	@Override
	public String toString() {
		return toCompactString();
	}
}
