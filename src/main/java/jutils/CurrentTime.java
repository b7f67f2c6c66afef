package jutils;

import obtator.jutils.TimeFormat;

/**
 * A calendar set to the time at which it was made.
 */
public class CurrentTime extends TimeFormat {
	private static final long serialVersionUID = 1L;

	public CurrentTime() {
	}
}
