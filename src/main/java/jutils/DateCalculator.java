package jutils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Counts the days to a date.
 */
public class DateCalculator {
	private final Date date;

	public DateCalculator(Date date) {
		this.date = date;
	}

	public Date getDate() {
		return date;
	}

	/** Whole days from now to the date; negative once it has passed; 0 without a date. */
	public long getDaysLeft() {
		return date == null ? 0 : TimeUnit.MILLISECONDS.toDays(date.getTime() - System.currentTimeMillis());
	}
}
