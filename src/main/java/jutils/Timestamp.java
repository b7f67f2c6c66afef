package jutils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The time at which it was made, as digits: the date yyyyMMdd and the time HHmmss.
 */
public class Timestamp {
	private final Date time = new Date();

	public String getDate() {
		return new SimpleDateFormat("yyyyMMdd").format(time);
	}

	public String getTime() {
		return new SimpleDateFormat("HHmmss").format(time);
	}
}
