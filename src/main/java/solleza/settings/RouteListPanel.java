package solleza.settings;

/**
 * The time period that sources chart by default.
 */
final class RouteListPanel {

   static final TimePeriod DEFAULT_PERIOD = TimePeriod.parse("1d");

   private RouteListPanel() {
   }
}
