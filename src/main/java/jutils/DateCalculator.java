package jutils;

import java.util.Date;

/**
 * Holds the date that the days are counted to.
 */
public class DateCalculator {
	private final Date date;

	public DateCalculator(Date date) {
		this.date = date;
	}

	public Date getDate() {
		return date;
	}
}
