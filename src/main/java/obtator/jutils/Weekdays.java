/*
 * Maps Calendar day numbers, Sunday 1 to Saturday 7, to three-letter names and back, and builds at
 * class load a week order starting on the first day of the week given by TimeFormat. The other
 * helpers step between weekdays, skipping weekends, and list day names in week order or backwards
 * from a given day.
 */
package obtator.jutils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;

public class Weekdays
{
	private static final Hashtable<Integer, String> dayNames = new Hashtable<Integer, String>();
	private static final Hashtable<String, Integer> dayValues = new Hashtable<String, Integer>();
	/**
	 * A rotation of 1 to 7 starting at that first day; with Monday (2) first it is 2, 3, 4, 5, 6,
	 * 7, 1.
	 */
	private static final int[] weekOrder;

	static
	{
		dayNames.put(Calendar.MONDAY, "Mon");
		dayNames.put(Calendar.TUESDAY, "Tue");
		dayNames.put(Calendar.WEDNESDAY, "Wed");
		dayNames.put(Calendar.THURSDAY, "Thu");
		dayNames.put(Calendar.FRIDAY, "Fri");
		dayNames.put(Calendar.SATURDAY, "Sat");
		dayNames.put(Calendar.SUNDAY, "Sun");
		
		dayValues.put("mon", Calendar.MONDAY);
		dayValues.put("tue", Calendar.TUESDAY);
		dayValues.put("wed", Calendar.WEDNESDAY);
		dayValues.put("thu", Calendar.THURSDAY);
		dayValues.put("fri", Calendar.FRIDAY);
		dayValues.put("sat", Calendar.SATURDAY);
		dayValues.put("sun", Calendar.SUNDAY);
		
		weekOrder = new int[7];
		
		int t = (new TimeFormat()).getFirstDayOfWeek();
		int i = 0;
		
		for (int j = t; j <= 7; j++)
		{
			weekOrder[i++] = j;
		}
		
		for (int j = 1; j < t; j++)
		{
			weekOrder[i++] = j;
		}
	}

	private Weekdays()
	{
	}

	public static String getDayName(int t)
	{
		return dayNames.get(new Integer(t));
	}

	/**
	 * Case-insensitive, so "MON" and "mon" both give Calendar.MONDAY; an unknown name gives -1.
	 */
	public static int getDayNumber(String s)
	{
		Integer t = dayValues.get(s.toLowerCase());

		if (t == null)
		{
			return -1;
		}

		return t;
	}

	// the previous weekday: Saturday, Sunday and Monday all map to Friday
	public static int previousDay(int day)
	{
		return (day != Calendar.SUNDAY && day != Calendar.MONDAY) ? day - 1 : Calendar.FRIDAY;
	}

	// the next weekday: Friday, Saturday and Sunday all map to Monday
	public static int nextDay(int day)
	{
		return (day != Calendar.FRIDAY && day != Calendar.SATURDAY && day != Calendar.SUNDAY) ? day + 1 : Calendar.MONDAY;
	}

	/**
	 * Returns the array itself, so a caller's change alters it for later calls.
	 */
	public static int[] getWeekOrder()
	{
		return weekOrder;
	}
	
	/**
	 * Walks backwards, wrapping from 1 to 7: n = 2 gives Mon, Sun, Sat, Fri, Thu, Wed, Tue.
	 */
	public static String[] getNamesFrom(int n)
	{
		final ArrayList<String> dayNames = new ArrayList<String>();
		int d = n;
		
		while (dayNames.size() < 7)
		{
			dayNames.add(getDayName(d));
			
			if (--d < 1)
			{
				d = 7;
			}
		}
		
		return dayNames.toArray(new String[dayNames.size()]);
	}
	
	public static String[] getAllDayNames()
	{
		String[] names = new String[7];
		
		for (int i = 0; i < weekOrder.length;)
		{
			names[i] = Weekdays.getDayName(weekOrder[i]);
			
			if (++i >= weekOrder.length)
			{
				break;
			}
		}
		
		return names;
	}
}
