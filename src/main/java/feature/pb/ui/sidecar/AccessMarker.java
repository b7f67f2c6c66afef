package feature.pb.ui.sidecar;

/**
 * Marks the package-level constructor of DataLoadCallback2; callers pass null.
 */
final class AccessMarker {
    private AccessMarker() {
    }
}
