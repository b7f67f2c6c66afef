package jutils;

import java.util.TimeZone;

/**
 * A day, as yyyyMMdd, in a time zone.
 */
public final class ZonedDate {
	private final String yyyymmdd;
	private final TimeZone timeZone;

	private ZonedDate(String yyyymmdd, TimeZone timeZone) {
		this.yyyymmdd = yyyymmdd;
		this.timeZone = timeZone;
	}

	public static ZonedDate of(String yyyymmdd, TimeZone timeZone) {
		return new ZonedDate(yyyymmdd, timeZone);
	}

	public String getYyyymmdd() {
		return yyyymmdd;
	}

	public TimeZone getTimeZone() {
		return timeZone;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ZonedDate && ((ZonedDate) obj).yyyymmdd.equals(yyyymmdd)
				&& java.util.Objects.equals(((ZonedDate) obj).timeZone, timeZone);
	}

	@Override
	public int hashCode() {
		return yyyymmdd.hashCode();
	}

	@Override
	public String toString() {
		return yyyymmdd;
	}
}
