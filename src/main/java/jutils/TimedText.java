/*
 * Immutable pair of a string and a Date. toString chains ErrorLog.appendField calls that add the
 * superclass string, time and timeText to one buffer.
 */
package jutils;

import java.util.Date;

public class TimedText {
	private final String timeText;
	private final Date time;

	public String getTimeText() {
		return this.timeText;
	}

	public Date getTime() {
		return this.time;
	}

	public TimedText(String timeText, Date time) {
		this.timeText = timeText;
		this.time = time;
	}


	public String toString() {
		final StringBuilder buffer = new StringBuilder();
		ErrorLog.appendField(ErrorLog.appendField(ErrorLog.appendField(buffer, "super", super
		      .toString()), "time", this.time), "timeText", this.timeText);
		return buffer.toString();
	}
}
