package jutils;

import java.util.Date;

/**
 * A point in time, by default now.
 */
public class DateTime extends Date {
	private static final long serialVersionUID = 1L;

	public DateTime() {
	}

	public DateTime(long millis) {
		super(millis);
	}
}
