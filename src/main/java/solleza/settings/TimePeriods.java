package solleza.settings;

import solleza.data.ExchangeLocalPeriod;

/**
 * The period settings that a new chart offers.
 */
public final class TimePeriods {

   private static final long MINUTE = 60000L;

   public static final TimePeriodSetting FIRST_DEFAULT = new TimePeriodSetting(TimePeriod.parse("1d"), BarSize.ofMillis(5 * MINUTE));
   public static final TimePeriodSetting SECOND_DEFAULT = new TimePeriodSetting(TimePeriod.parse("5d"), BarSize.ofMillis(30 * MINUTE));
   public static final TimePeriodSetting THIRD_DEFAULT = new TimePeriodSetting(TimePeriod.parse("1m"), BarSize.of(ExchangeLocalPeriod.DAY, 1));
   public static final TimePeriodSetting FOURTH_DEFAULT = new TimePeriodSetting(TimePeriod.parse("1y"), BarSize.of(ExchangeLocalPeriod.DAY, 1));
   public static final TimePeriodSetting FIFTH_DEFAULT = new TimePeriodSetting(TimePeriod.parse("5y"), BarSize.of(ExchangeLocalPeriod.WEEK, 1));

   private TimePeriods() {
   }
}
