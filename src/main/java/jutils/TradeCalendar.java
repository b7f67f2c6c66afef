package jutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A calendar of trade dates, in the local time zone.
 */
public class TradeCalendar extends GregorianCalendar {
	private static final long serialVersionUID = 1L;

	public TradeCalendar() {
	}

	public TradeCalendar copy() {
		return (TradeCalendar) clone();
	}

	/**
	 * The time of a FIX sending time, yyyyMMdd-HH:mm:ss in UTC; null for empty or bad text.
	 */
	public static TradeCalendar parse(String sendingTime) {
		if (ErrorLog.isBlank(sendingTime)) {
			return null;
		}
		SimpleDateFormat f = new SimpleDateFormat(sendingTime.indexOf('-') > 0 ? "yyyyMMdd-HH:mm:ss" : "yyyyMMdd");
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			TradeCalendar c = new TradeCalendar();
			c.setTime(f.parse(sendingTime.trim()));
			return c;
		} catch (ParseException e) {
			return null;
		}
	}
}
