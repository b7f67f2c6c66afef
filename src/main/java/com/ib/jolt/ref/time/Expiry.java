package com.ib.jolt.ref.time;

import com.ib.jolt.util.DontObfuscate;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Immutable expiry date: a calendar day, read in the New York time zone where option expiries are
 * fixed. Text form yyyyMMdd.
 */
@DontObfuscate
public final class Expiry
	implements Comparable<Expiry>
{
	/** The time zone that expiry days are counted in. */
	public static final TimeZone ESTZONE = TimeZone.getTimeZone( "America/New_York");
	
	private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;
	private static final double DAYS_PER_YEAR = 365.0;
	
	private final int year;
	private final int month;	// 1..12
	private final int day;
	
	
	
	/**
	 * @param yyyymmdd the day as eight digits, for example 20240315
	 * @throws ParseException if the text is not a valid yyyyMMdd date
	 */
	public Expiry( String yyyymmdd) throws ParseException
	{
		String s = yyyymmdd == null ? "" : yyyymmdd.trim();
		if (s.length() != 8) {
			throw new ParseException( "Not a yyyyMMdd date: " + yyyymmdd, 0); }
		for (int i = 0; i < 8; i++) {
			if (!Character.isDigit( s.charAt( i))) {
				throw new ParseException( "Not a yyyyMMdd date: " + yyyymmdd, i); }
		}
		year = Integer.parseInt( s.substring( 0, 4));
		month = Integer.parseInt( s.substring( 4, 6));
		day = Integer.parseInt( s.substring( 6, 8));
		GregorianCalendar c = new GregorianCalendar( ESTZONE);
		c.setLenient( false);
		c.clear();
		c.set( year, month - 1, day);
		try {
			c.getTimeInMillis();
		}
		catch (IllegalArgumentException e) {
			throw new ParseException( "Not a yyyyMMdd date: " + yyyymmdd, 4);
		}
	}
	
	
	/**
	 * The day on which an instant falls.
	 * 
	 * @param localDay true to take the day in this machine's time zone, false to take it in New
	 *        York
	 */
	public Expiry( Date date, boolean localDay)
	{
		Calendar c = new GregorianCalendar( localDay ? TimeZone.getDefault() : ESTZONE);
		c.setTime( date);
		year = c.get( Calendar.YEAR);
		month = c.get( Calendar.MONTH) + 1;
		day = c.get( Calendar.DAY_OF_MONTH);
	}
	
	
	
	public static Expiry valueOf( String yyyymmdd) throws ParseException
	{
		return new Expiry( yyyymmdd);
	}
	
	
	/** Whole calendar days from the day of {@code from} to the day of {@code to}; negative if before. */
	public static long getDaysTillExpiry( GregorianCalendar from, GregorianCalendar to)
	{
		return dayNumber( to) - dayNumber( from);
	}
	
	
	/** The whole days between two expiries, in years of 365 days. */
	public static double getYearsTillExpiryWithIntegerDays( Expiry from, Expiry to)
	{
		return getDaysTillExpiry( from.cal(), to.cal()) / DAYS_PER_YEAR;
	}
	
	
	
	/** A new calendar set to the start of this day in New York. */
	public GregorianCalendar cal()
	{
		GregorianCalendar c = new GregorianCalendar( ESTZONE);
		c.clear();
		c.set( year, month - 1, day);
		return c;
	}
	
	
	/** The time zone that this day is counted in. */
	public TimeZone getTimeZone()
	{
		return ESTZONE;
	}
	
	
	public String toYYYYMMDD()
	{
		return String.format( "%04d%02d%02d", year, month, day);
	}
	
	
	/** Orders by the yyyyMMdd text, which is the order of the days. */
	public int compareYYYYMMDD( Expiry other)
	{
		return toYYYYMMDD().compareTo( other.toYYYYMMDD());
	}
	
	
	public boolean sameDay( Expiry other)
	{
		return other != null && compareTo( other) == 0;
	}
	
	
	public boolean after( Expiry other)
	{
		return compareTo( other) > 0;
	}
	
	
	
	@Override public int compareTo( Expiry o)
	{
		int c = Integer.compare( year, o.year);
		if (c == 0) {
			c = Integer.compare( month, o.month); }
		return c != 0 ? c : Integer.compare( day, o.day);
	}
	
	
	@Override public boolean equals( Object obj)
	{
		return obj instanceof Expiry && compareTo( (Expiry) obj) == 0;
	}
	
	
	@Override public int hashCode()
	{
		return (year * 100 + month) * 100 + day;
	}
	
	
	@Override public String toString()
	{
		return toYYYYMMDD();
	}
	
	
	
	private static long dayNumber( Calendar c)
	{
		// the calendar's own day, counted from the epoch independent of its zone and time of day
		long local = c.getTimeInMillis() + c.get( Calendar.ZONE_OFFSET) + c.get( Calendar.DST_OFFSET);
		return Math.floorDiv( local, MILLIS_PER_DAY);
	}
}
