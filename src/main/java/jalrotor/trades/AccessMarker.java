package jalrotor.trades;

/**
 * Marks the package-level constructors of DaySelectionObserver and TradeDaysPanel; callers pass null.
 */
final class AccessMarker {
   private AccessMarker() {
   }
}
