package solleza.settings;

import java.io.Serializable;
import java.util.Calendar;

/**
 * The span of time that a chart shows: a count of hours, days, weeks, months or years, or all the
 * data there is. Its text is the count followed by the unit letter, e.g. "5d", or "max".
 */
public final class TimePeriod implements Serializable {
   private static final long serialVersionUID = 1L;

   public static final TimePeriod MAX = new TimePeriod(0, 'x');

   private static final String UNITS = "hdwmy";

   private int count;
   private char unit;

   /** The settings read a saved one back through this. */
   private TimePeriod() {
   }

   private TimePeriod(int count, char unit) {
      this.count = count;
      this.unit = unit;
   }

   /**
    * Reads a text such as "1d", "6m" or "max"; anything else is an IllegalArgumentException.
    */
   public static TimePeriod parse(String text) {
      String t = text.trim().toLowerCase();
      if (t.equals("max"))
         return MAX;
      if (t.length() < 2 || UNITS.indexOf(t.charAt(t.length() - 1)) < 0)
         throw new IllegalArgumentException("bad time period: " + text);
      int count;
      try {
         count = Integer.parseInt(t.substring(0, t.length() - 1));
      }
      catch (NumberFormatException e) {
         throw new IllegalArgumentException("bad time period: " + text, e);
      }
      if (count <= 0)
         throw new IllegalArgumentException("bad time period: " + text);
      return new TimePeriod(count, t.charAt(t.length() - 1));
   }

   /**
    * The start of the period that ends at the time: count units before it, or 0 for all the data.
    */
   public long startBefore(long end) {
      if (this == MAX || unit == 'x')
         return 0L;
      Calendar c = Calendar.getInstance();
      c.setTimeInMillis(end);
      int field = unit == 'h' ? Calendar.HOUR_OF_DAY : unit == 'd' ? Calendar.DAY_OF_MONTH
            : unit == 'w' ? Calendar.WEEK_OF_YEAR : unit == 'm' ? Calendar.MONTH : Calendar.YEAR;
      c.add(field, -count);
      return c.getTimeInMillis();
   }

   @Override public boolean equals(Object o) {
      return o instanceof TimePeriod && ((TimePeriod) o).count == count && ((TimePeriod) o).unit == unit;
   }

   @Override public int hashCode() {
      return count * 31 + unit;
   }

   @Override public String toString() {
      return this == MAX || unit == 'x' ? "max" : count + String.valueOf(unit);
   }
}
