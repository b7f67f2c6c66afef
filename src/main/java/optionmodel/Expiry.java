/*
 * Holds an option expiry as a date set in the eastern time zone, plus a cached yyyymmdd string and
 * a local-zone calendar built from that string. Every constructor that takes text or a calendar,
 * and fromXml, passes year, month and day to setDate, the one place where all three pieces of
 * state are set together. Month-only text resolves to the third Friday of that month. Ordering and
 * day counts read the eastern calendar's instant, while equality and hashing use only year, month
 * and day. Static helpers classify and reformat raw date strings without building an instance.
 */
package optionmodel;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import veldaren.NumberFieldModel;

import jutils.ErrorLog;
import jutils.LocalCalendar;

import jxmlable.IAdvanceXmlable;
import jxmlable.Util;
import jxmlable.XmlGenerator;
import jxmlable.XmlParser;

import org.w3c.dom.Element;

import feature.time.ExpiryTimes;

import trader.common.tag.TimeTagLabels;

import obtator.jutils.TimeSource;

/**
 * Expiry date kept in the New York (eastern) time zone, with days to expiry
 * computed against that calendar.
 */
public class Expiry implements IAdvanceXmlable, Comparable<Expiry> {

	/**
	 * Indexed by Calendar's zero-based month, so MONTH_NAMES[month] takes values from
	 * calendar.get(MONTH), and the parser's loop index doubles as the month.
	 */
	private static final String[] MONTH_NAMES = { "JAN", "FEB", "MAR", "APR",
			"MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" };

	/**
	 * Format codes are switch keys in formatDate; any code not listed there falls to the yyyymmdd
	 * default.
	 */
	private static final int FORMAT_DD_MMM_YYYY = 0;

	public static final int FORMAT_YYYY_MMM_DD = 1;

	private static final int FORMAT_YY_MMM_DD = 2;

	private static final int FORMAT_YY_MM_DD = 3;

	public static final int FORMAT_YYYY_MM = 4;

	public static final int FORMAT_MMM_YY = 5;

	private static final long MILLIS_PER_MINUTE = 60L * 1000L;

	private static final long MILLIS_PER_DAY = 24L * 60L * MILLIS_PER_MINUTE;

	/**
	 * A plain 365-day year with no leap days; only the year estimate uses it.
	 */
	private static final long MILLIS_PER_YEAR = 365L * MILLIS_PER_DAY;

	// expiration time of day
	public static final String END_OF_DAY_TIME = "23:59:59";

	public static final String EXP_LABEL = "EXP";

	public static final String NO_EXPIRY = "NOEXP";

	private static final String EMPTY_DATE = "00000000";

	public static final int DATE_LENGTH_LONG = 8;

	public static final int DATE_LENGTH_SHORT = 6;
	
	public static final int DATE_LENGTH_MEDIUM = 7;
	
	public static final int DATE_LENGTH_FULL = 16;

	/**
	 * Built with the no-argument constructor, so setDate never runs: its text stays "?" and its
	 * calendar holds the construction instant. toDisplayString recognises it by identity.
	 */
	public static final Expiry EMPTY_EXPIRY = new Expiry();

	public static final Expiry FAR_FUTURE_EXPIRY;

	/**
	 * Stays "?" until setDate runs; getYyyymmdd, toString and hashCode return it.
	 */
	private String m_YYYYMMDDFormat = "?";

	private GregorianCalendar m_newYorkCalendar = new GregorianCalendar();

	private LocalCalendar m_localTimeZoneCalendar = new LocalCalendar();

	static {
		// If parsing fails, the error is logged and FAR_FUTURE_EXPIRY is left null; the local
		// variable lets the final field be assigned exactly once.
		Expiry expiry = null;
		try {
			expiry = new Expiry("20500101");
		} catch (ParseException e) {
			ErrorLog.error("Error", e);
		}
		FAR_FUTURE_EXPIRY = expiry;
	}

	/**
	 * Returns the live calendar, so callers must not change it, or the cached text and local
	 * calendar would no longer match it.
	 */
	public GregorianCalendar getCalendar() {
		return m_newYorkCalendar;
	}

	public LocalCalendar getLocalTimeZoneCalendar() {
		return m_localTimeZoneCalendar;
	}

	public static boolean isNoExpiry(String yyyymmdd) {
		return (Expiry.NO_EXPIRY.equalsIgnoreCase(yyyymmdd));
	}

	/**
	 * Empty text, as ErrorLog.isNotEmpty judges it, gives false; the no-expiry check here is
	 * case-sensitive, unlike isNoExpiry.
	 */
	public static boolean isExpirySet(String yyyymmdd) throws NumberFormatException {
		if (!ErrorLog.isNotEmpty(yyyymmdd))
			return false;
		if (!NO_EXPIRY.equals(yyyymmdd)) {
			return true;
		} else {
			return false;
		}
	}

	/** True when the text names no expiry: empty, or the no-expiry mark in any case. */
	public static boolean isUndefined(String yyyymmdd) {
		// Both checks are needed: for lower-case "noexp", isExpirySet returns true, yet isNoExpiry
		// still marks it undefined.
		return !isExpirySet(yyyymmdd) || isNoExpiry(yyyymmdd);
	}

	/** An expiry "yyyyMMdd" as descriptions show it, e.g. "JUN21'24"; a month "yyyyMM" as "JUN'24". */
	public static String format(String yyyymmdd) {
		return trader.common.ExpiryFormat.forDate(yyyymmdd, null);
	}

	public static String normalizeExpiry(String yyyymmdd) throws NumberFormatException {
		// Only the exact upper-case mark is swapped for the TimeTagLabels label; any other text
		// passes through unchanged.
		if (NO_EXPIRY.equals(yyyymmdd)) {
			yyyymmdd = TimeTagLabels.NO_EXPIRY.getLabel();
		}
		return yyyymmdd;
	}

	public static String toDisplayValue(String yyyymmdd) throws NumberFormatException {
		if (Expiry.EMPTY_DATE.equals(yyyymmdd)) {
			yyyymmdd = Expiry.NO_EXPIRY;
		}
		return yyyymmdd;
	}

	public Expiry() {
	}

	/**
	 * The expiry of the text, in any form that the constructor reads; null, after logging, when
	 * the text is not a date.
	 */
	public static Expiry parse(String text) {
		try {
			// Trimming comes first because the constructor picks the format by length; null text
			// throws NullPointerException, which is caught as a RuntimeException and gives null.
			return new Expiry(text.trim());
		} catch (ParseException | RuntimeException e) {
			ErrorLog.logError("Could not parse expiry " + text, e);
			return null;
		}
	}

	/**
	 * Handles date of formats with month names, yyyymm and straight yyyymmdd
	 * @param db date text of length 5, 6, 7 or 8
	 * @throws ParseException
	 */
	public Expiry(String db) throws ParseException {
		// Length picks the format: 7 is a month name and four-digit year, 6 is yyyymm, 5 is a
		// month name and two-digit year or yyyym, 8 is yyyymmdd; any other length throws
		// ParseException.
		if (db.length() == DATE_LENGTH_MEDIUM) {	// MMMyyyy
			boolean match = false;
			for (int i = 0; i < MONTH_NAMES.length; i++) {
				if (db.startsWith(MONTH_NAMES[i])) {
					match = true;
					// "MAR2024" matches i = 2 and gives year 2024; a bad year in this branch
					// surfaces as NumberFormatException, not ParseException.
					int yyyy = new Integer(db.substring(3)).intValue();
					setDate(yyyy, i, findThirdFridayDay(yyyy, i));
					break;
				}
			}
			if (!match) {
				throw new ParseException("Unknown date format: " + db, 0);
			}
		} else if (db.length() == DATE_LENGTH_SHORT) {  //yyyymm
			int year;
			int month;
			try {
				year = new Integer(db.substring(0, 4)).intValue();
				// "202403" gives year 2024 and month 2 (March), and the day is then that month's
				// third Friday.
				month = new Integer(db.substring(4, 6)).intValue() - 1; //january is indexed zero
			} catch (NumberFormatException e) {
				throw new ParseException(e.getMessage(), 0);
			}
			setDate(year, month, findThirdFridayDay(year, month));
		} else if (db.length() == 5) { // MMMyy or yyyym
			boolean match = false;
			int year = 0;
			int month = 0;
			for (int i = 0; i < MONTH_NAMES.length; i++) {
				if (db.startsWith(MONTH_NAMES[i])) {
					match = true;
					month = i;
					// A two-digit year is taken as 20yy, so "JUN24" means June 2024.
					year = new Integer(db.substring(3)).intValue() + 2000;
					break;
				}
			}
			if (!match) {
				try {
					// The fallback reads yyyym with a single-digit month, so "20243" means March
					// 2024.
					year = new Integer(db.substring(0, 4));
					month = new Integer(db.substring(4, 5)).intValue() - 1;
				} catch (NumberFormatException e) {
					throw new ParseException(e.getMessage(), 0);
				}
			}
			setDate(year, month, findThirdFridayDay(year, month));
		} else if (db.length() == DATE_LENGTH_LONG) { // yyyy mm dd
			int year;
			int month;
			int day;
			try {
				year = new Integer(db.substring(0, 4));
				month = new Integer(db.substring(4, 6)).intValue() - 1;
				day = new Integer(db.substring(6, 8));
			} catch (NumberFormatException e) {
				throw new ParseException(e.getMessage(), 0);
			}
			// Year, month and day are not range-checked before setDate.
			setDate(year, month, day);
		} else {
			throw new ParseException("Unknown format: " + db, 0);
		}
	}

	public Expiry(Expiry expiry) {
		// Copies only the year, month and day of the other expiry; setDate applies the time of day
		// again.
		this(expiry.getCalendar());
	}

	/**
	 * Construct an expiry from a calendar time
	 * @param calendar input object
	 */
	public Expiry(GregorianCalendar calendar) {
		// The fields are read in the argument calendar's own zone and then set as the same date in
		// the eastern zone.
		setDate(calendar.get(GregorianCalendar.YEAR),
				calendar.get(GregorianCalendar.MONTH),
				calendar.get(GregorianCalendar.DAY_OF_MONTH));
	}

	/**
	 * Sets the date in the New York time zone and refreshes the cached
	 * yyyymmdd text and local calendar.
	 */
	private void setDate(int yyyy, int mm, int dd) {
		// The zone must be set before set(...) so the fields name an eastern date; the expiry time
		// is then applied, the text is derived from the calendar, and the local calendar is parsed
		// from that text, so all three agree.
		m_newYorkCalendar.setTimeZone(com.ib.jolt.ref.time.Expiry.ESTZONE);

		m_newYorkCalendar.set(yyyy, mm, dd);
		ExpiryTimes.applyExpiryTime(m_newYorkCalendar);
		
		// FORMAT_YYYY_MMM_DD reaches the default branch and gives digits only, for example
		// 20240621.
		m_YYYYMMDDFormat = formatDate(FORMAT_YYYY_MMM_DD);
		m_localTimeZoneCalendar = LocalCalendar.parseYyyymmdd(m_YYYYMMDDFormat);
	}

	public boolean isBefore(Expiry arg) {
		return isBefore(arg.getCalendar());
	}

	private boolean isBefore(Calendar arg) {
		return m_newYorkCalendar.before(arg);
	}

	public boolean isAfter(Expiry arg) {
		return isAfter(arg.getCalendar());
	}

	public boolean isAfter(Calendar arg) {
		return m_newYorkCalendar.after(arg);
	}

	/**
	 * The reference is one year from now at expiry time in the eastern zone; the test is strictly
	 * before, so an expiry at exactly that instant is not within a year.
	 */
	public boolean isWithinOneYear() {
		Calendar currentYearDate = new LocalCalendar();
		currentYearDate.setTimeZone(com.ib.jolt.ref.time.Expiry.ESTZONE);
		ExpiryTimes.applyExpiryTime(currentYearDate);
		currentYearDate.set(Calendar.YEAR, currentYearDate.get(Calendar.YEAR) + 1);
		return (isBefore(currentYearDate));
	}

	/**
	 * Test whether the expiry is after a certain day of the year
	 * 
	 * @param calendar
	 */
	public boolean isAfterDayOfYear(Calendar calendar) {
		// Compares the year first, then the day of year; the same day gives false, and time of day
		// plays no part.
		int myYear = m_newYorkCalendar.get(Calendar.YEAR);
		int calendarYear = calendar.get(Calendar.YEAR);
		if (myYear > calendarYear) {
			return true;
		} else if (myYear != calendarYear) {
			return false;
		} else {
			int myDay = m_newYorkCalendar.get(Calendar.DAY_OF_YEAR);
			int calendarDay = calendar.get(Calendar.DAY_OF_YEAR);
			if (myDay > calendarDay) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Returns the date in yyyymmdd format
	 * 
	 * @return for example, 20040319
	 */
	public String getYyyymmdd() {
		return m_YYYYMMDDFormat;
	}

	/**
	 * Finds the day of month of the third friday of the month.
	 * 
	 * @param year
	 * @param month
	 */
	private int findThirdFridayDay(int year, int month) {

		// Creating a new calendar to find the day of week of the first day of
		// the month so we can find the date of third Friday
		GregorianCalendar firstDayCalendar = new GregorianCalendar(year, month, 1);

		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), with Friday as 6. 6 - dow is the
		// offset to the first Friday, wrapped by 7 when the month starts on a Saturday; ++ turns
		// it into a day of the month, and +14 adds two weeks. March 2024 starts on a Friday: 0,
		// then 1, then 15. June 2024 starts on a Saturday: -1, then 6, then 7, then 21.
		int dow = firstDayCalendar.get(GregorianCalendar.DAY_OF_WEEK);
		int d = 6 - dow;
		if (d < 0)
			d = d + 7;
		d++;
		d = d + 14;
		return d;
	}

	public static int daysBetween(GregorianCalendar startDate, GregorianCalendar expiryDate) {
		return daysBetween(startDate.getTimeInMillis(), expiryDate.getTimeInMillis());
	}

	private static int daysBetween(long startDateTime, long expiryTime) {
		long durationInMilliseconds = expiryTime - startDateTime;
		// Integer division truncates toward zero, so 36 hours ahead gives 1 and 36 hours past
		// gives -1.
		return (int) (durationInMilliseconds / (24L * 60 * 60 * 1000));
	}

	/**
	 * Whole days from now till expiry
	 */
	public int getDaysToExpiry() {
		// The expiry instant includes the applied expiry time, so the count depends on the current
		// time of day as well as the date.
		return daysBetween(TimeSource.currentTimeMillis(), m_newYorkCalendar.getTimeInMillis());
	}

	/** The days till expiry, as {@link #getDaysToExpiry()}. */
	public int getDays() {
		return getDaysToExpiry();
	}

	/**
	 * @return Approximate number of years till expiry
	 */
	@Deprecated
	public int getYearsToExpiry() {

		long durationTillExpiry = m_newYorkCalendar.getTimeInMillis() - TimeSource.currentTimeMillis();

		// Truncated to whole 365-day years, so 700 days gives 1.
		return (int) (durationTillExpiry / MILLIS_PER_YEAR);
	}

	public int dateDifference(Expiry secondDate) {
		return dateDifference(secondDate.getCalendar());
	}

	public int dateDifference(Calendar secondDate) {
		int difference;
		// Returns the first nonzero field difference; its sign gives the order, but it is not a
		// day count. For example, 2024-06-21 against 2024-03-15 gives 3 (months).
		difference = m_newYorkCalendar.get(Calendar.YEAR) - secondDate.get(Calendar.YEAR);
		if (difference != 0) {
			return difference;
		}
		difference = m_newYorkCalendar.get(Calendar.MONTH) - secondDate.get(Calendar.MONTH);
		if (difference != 0) {
			return difference;
		}
		difference = m_newYorkCalendar.get(Calendar.DAY_OF_MONTH) - secondDate.get(Calendar.DAY_OF_MONTH);
		return difference;
	}

	public static boolean isEightDigitDate(String yyyymmdd) {
		if (yyyymmdd == null) {
			return false;
		}
		// Checks only the length, not that the characters are digits.
		return (yyyymmdd.length() == 8);
	}

	public static String toDisplayString(Expiry expiry) {
		if (expiry == null) {
			return "";
		} else if (expiry == Expiry.EMPTY_EXPIRY) {
			return "";
		} else {
			return Expiry.toYyyymm(expiry.getYyyymmdd());
		}
	}

	public static String toYyyymm(String yyyymmdd) {
		if (Expiry.NO_EXPIRY.equals(yyyymmdd)) {
			return yyyymmdd;
		} else {
			// Text shorter than six characters throws StringIndexOutOfBoundsException.
			return yyyymmdd.substring(0, 6);
		}
	}

	public String format(DateFormat format) {
		return format.format(getCalendar().getTime());
	}

	public static NumberFieldModel createModel(boolean includeMonth) {
		NumberFieldModel model = new NumberFieldModel(includeMonth ? 1 : 0, Integer.MAX_VALUE, 3);
		if (includeMonth) {
			model.setIncludeMonth(true);
		}
		return model;
	}

	/**
	 * Format date without a divider between the parts
	 * @param formatType
	 */
	public String formatDate(int formatType) {
		return formatDate(formatType, "");
	}

	private String formatDate(int formatType, String divider) {
		// Fields are read from the eastern calendar, so the text matches the eastern date whatever
		// the default zone is.
		int year = m_newYorkCalendar.get(Calendar.YEAR);
		int month = m_newYorkCalendar.get(Calendar.MONTH);
		int date = m_newYorkCalendar.get(Calendar.DAY_OF_MONTH);

		String formatedDate = null;

		switch (formatType) {

			case FORMAT_DD_MMM_YYYY:
				formatedDate = Integer.toString(year) + divider + MONTH_NAMES[month] + divider + padTwo(date);
				break;

			case FORMAT_YY_MMM_DD:
				// Subtracting 2000 gives two digits for years 2000 through 2099, so 2024 becomes
				// "24".
				year = year - 2000;
				formatedDate = padTwo(year) + divider + MONTH_NAMES[month] + divider + padTwo(date);
				break;

			case FORMAT_MMM_YY:
				year = year - 2000;
				// The year is not padded here: March 2005 gives "MAR5", while March 2024 gives
				// "MAR24".
				formatedDate = MONTH_NAMES[month] + divider + year;
				break;

			case FORMAT_YY_MM_DD:
				year = year - 2000;
				formatedDate = padTwo(year) + divider + padTwo(month + 1) + divider + padTwo(date);
				break;

			case FORMAT_YYYY_MM:
				formatedDate = year + divider + padTwo((month + 1));
				break;

			case FORMAT_YYYY_MMM_DD: // default format yyyymmdd
			default:
				formatedDate = Integer.toString(year) + divider + padTwo(month + 1) + divider + padTwo(date);
				break;
		}

		return formatedDate;
	}

	private static String padTwo(int number) {
		StringBuffer paddedNumber = new StringBuffer();
		// Adds one leading zero below ten, so 7 becomes "07"; 12 is unchanged.
		if (number < 10) {
			paddedNumber.append('0');
			paddedNumber.append(number);
		} else {
			paddedNumber.append(number);
		}
		return paddedNumber.toString();
	}

	@Override
	public void toXml(int indent, StringBuffer xml, String tag, boolean compress, XmlGenerator generator, Object obj) {
		String outerTag;
		outerTag = Util.getTagName(this);
		// Writes the cached text plus year, one-based month and day; fromXml reads the same child
		// names back.
		generator.openTag(outerTag, indent, xml, tag, getClass().getName(), false, true);
		generator.writeValue(m_YYYYMMDDFormat, indent + 1, xml, "YYYYMMDDFormat");
		generator.writeValue(m_newYorkCalendar.get(Calendar.YEAR), indent + 1, xml, "year");
		generator.writeValue(m_newYorkCalendar.get(Calendar.MONTH) + 1, indent + 1, xml, "month");
		generator.writeValue(m_newYorkCalendar.get(Calendar.DAY_OF_MONTH), indent + 1, xml, "date");
		Util.appendIndented(indent, xml, "</" + outerTag + ">\n");
	}

	@Override
	public void fromXml(Element element) {
		// The stored text is read and then replaced by setDate, which rebuilds it from year, month
		// and day; the month is turned back to zero-based first.
		m_YYYYMMDDFormat = (String) XmlParser.parseValue(Util.getChildElement(element, "YYYYMMDDFormat"), String.class);
		int yyyy = ((Integer) XmlParser.parseValue(Util.getChildElement(element, "year"), Integer.TYPE)).intValue();
		int mm = ((Integer) XmlParser.parseValue(Util.getChildElement(element, "month"), Integer.TYPE)).intValue() - 1;
		int dd = ((Integer) XmlParser.parseValue(Util.getChildElement(element, "date"), Integer.TYPE)).intValue();
		setDate(yyyy, mm, dd);
	}
	
	@Override
	public int compareTo(Expiry arg) {
		// Compares full instants, including time of day, while equals compares only year, month
		// and day.
		return getCalendar().compareTo(arg.getCalendar());
	}

	/**
	 * Expiry info does not include time
	 */
	@Override
	public boolean equals(Object other) {
		if (other != null) {
			if (other instanceof Expiry) {
				// Equal when year, month and day match in the eastern calendar; hashCode uses the
				// yyyymmdd text built from the same fields, so equal expiries hash alike.
				return dateDifference((Expiry) other) == 0;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		return getYyyymmdd().hashCode();
	}

	/**
	 * Return the date in yyyymmdd format
	 */
	@Override
	public String toString() {
		return m_YYYYMMDDFormat;
	}

	/** The expiry as its date text, yyyymmdd. */
	public String asText() {
		return getYyyymmdd();
	}

	/** The expiry as a query to the server names it, yyyymmdd. */
	public String toQueryString() {
		return getYyyymmdd();
	}
}
