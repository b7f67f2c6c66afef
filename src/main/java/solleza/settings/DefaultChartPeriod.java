package solleza.settings;

/**
 * The time period that sources chart by default.
 */
final class DefaultChartPeriod {

   static final TimePeriod DEFAULT_PERIOD = TimePeriod.parse("1d");

   private DefaultChartPeriod() {
   }
}
