package feature.adjustments;

/**
 * Marks the package-level constructor of HistoryUpdater; callers pass null.
 */
final class AccessMarker {
   private AccessMarker() {
   }
}
