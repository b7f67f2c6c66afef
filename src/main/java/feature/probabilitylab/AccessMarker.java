package feature.probabilitylab;

/**
 * Marks the package-level constructor of AdapterTabFilter; callers pass null.
 */
final class AccessMarker {
   private AccessMarker() {
   }
}
