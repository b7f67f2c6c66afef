package feature.volatilitylab.base;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import jutils.DayCalendar;

import jxmlable.DontObfuscate;

/**
 * A day that history is shown for: the current prices, the last close, a day a number of days
 * back from today, or a fixed day (yyyyMMdd), each read as its day. Days order from the earliest
 * to the latest; on the same day the current prices come after the close.
 */
public class CustomDate implements Comparable<CustomDate>, DontObfuscate
{
	public static final CustomDate CURRENT = new CustomDate("CURRENT", 0);
	public static final CustomDate LAST_CLOSE = new CustomDate("LAST_CLOSE", -1);
	public static final CustomDate DEFAULT_FIRST = new CustomDate("ONE_WEEK_AGO", -7);
	public static final CustomDate DEFAULT_SECOND = new CustomDate("ONE_MONTH_AGO", -30);

	private String m_name;
	private int m_offset;
	private String m_date;

	/** For reading saved settings. */
	public CustomDate()
	{
	}

	private CustomDate(String name, int offset)
	{
		m_name = name;
		m_offset = offset;
	}

	public CustomDate(DayCalendar day)
	{
		m_date = format(day.getTime());
	}

	private static String format(Date date)
	{
		return new SimpleDateFormat("yyyyMMdd").format(date);
	}

	/** The day as yyyyMMdd; relative days are counted from today. */
	public String getDate()
	{
		if (m_date != null)
		{
			return m_date;
		}
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, m_offset);
		return format(c.getTime());
	}

	private int rank()
	{
		return this == CURRENT || (m_name != null && m_name.equals(CURRENT.m_name)) ? 1 : 0;
	}

	@Override
	public int compareTo(CustomDate o)
	{
		int c = getDate().compareTo(o.getDate());
		return c != 0 ? c : Integer.compare(rank(), o.rank());
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof CustomDate))
		{
			return false;
		}
		CustomDate d = (CustomDate) o;
		return m_date != null ? m_date.equals(d.m_date) : m_name != null && m_name.equals(d.m_name);
	}

	@Override
	public int hashCode()
	{
		return m_date != null ? m_date.hashCode() : String.valueOf(m_name).hashCode();
	}

	@Override
	public String toString()
	{
		return getDate();
	}
}
