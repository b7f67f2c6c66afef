package jutils;

import java.text.DateFormat;
import java.util.GregorianCalendar;

/**
 * A calendar set to the current time, with a readable form of it.
 */
public class JtsCalendar extends GregorianCalendar {
	private static final long serialVersionUID = 1L;

	public JtsCalendar() {
	}

	public String toDisplayString() {
		DateFormat f = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
		f.setTimeZone(getTimeZone());
		return f.format(getTime());
	}
}
