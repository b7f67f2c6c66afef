package solleza.settings;

import solleza.data.ExchangeLocalPeriod;

import java.io.Serializable;
import java.util.Calendar;

import jutils.CalendarUtils;

/**
 * The length of one bar of a chart: a count of intraday milliseconds, or of days, weeks or months
 * (the units of ExchangeLocalPeriod). Calendar bars start at the local start of their day, week or month.
 */
public final class BarSize implements Serializable {
   private static final long serialVersionUID = 1L;

   /** The unit of bars measured in milliseconds. */
   public static final int INTRADAY = 0;

   private static final long DAY_MILLIS = 86400000L;

   private int unit;
   private int count;
   private long length;

   /** The settings read a saved one back through this. */
   private BarSize() {
   }

   private BarSize(int unit, int count, long length) {
      this.unit = unit;
      this.count = count;
      this.length = length;
   }

   public static BarSize ofMillis(long length) {
      return new BarSize(INTRADAY, 1, length);
   }

   /**
    * count days, weeks or months; the unit is ExchangeLocalPeriod.DAY, WEEK or MONTH.
    */
   public static BarSize of(int unit, int count) {
      long days = unit == ExchangeLocalPeriod.DAY ? 1 : unit == ExchangeLocalPeriod.WEEK ? 7 : 30;
      return new BarSize(unit, count, days * count * DAY_MILLIS);
   }

   public int getUnit() {
      return unit;
   }

   public int getCount() {
      return count;
   }

   /**
    * The length in milliseconds; for months an average of 30 days.
    */
   public long getLength() {
      return length;
   }

   public boolean isUnsupported() {
      return count <= 0 || length <= 0;
   }

   public boolean isIntraday() {
      return unit == INTRADAY && length < DAY_MILLIS;
   }

   /**
    * Weeks, months, or more than one day.
    */
   public boolean isMultiDay() {
      return unit == ExchangeLocalPeriod.WEEK || unit == ExchangeLocalPeriod.MONTH || (unit == ExchangeLocalPeriod.DAY && count > 1);
   }

   /**
    * The start of the bar that holds the time.
    */
   public long alignStart(long time) {
      switch (unit) {
      case ExchangeLocalPeriod.DAY:
         return CalendarUtils.startOfDay(time).getTimeInMillis();
      case ExchangeLocalPeriod.WEEK:
         return CalendarUtils.startOfWeek(time).getTimeInMillis();
      case ExchangeLocalPeriod.MONTH:
         return CalendarUtils.startOfMonth(time).getTimeInMillis();
      default:
         return time - Math.floorMod(time, length);
      }
   }

   /**
    * The first bar start at or after the time.
    */
   public long nextStart(long time) {
      long start = alignStart(time);
      if (start == time)
         return time;
      if (unit == INTRADAY)
         return start + length;
      Calendar c = Calendar.getInstance();
      c.setTimeInMillis(start);
      c.add(unit == ExchangeLocalPeriod.DAY ? Calendar.DAY_OF_MONTH : unit == ExchangeLocalPeriod.WEEK ? Calendar.WEEK_OF_YEAR
            : Calendar.MONTH, count);
      return c.getTimeInMillis();
   }

   @Override public String toString() {
      return unit == INTRADAY ? length / 1000 + " secs" : count + (unit == ExchangeLocalPeriod.DAY ? " day"
            : unit == ExchangeLocalPeriod.WEEK ? " week" : " month");
   }
}
