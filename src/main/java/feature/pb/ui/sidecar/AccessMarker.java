package feature.pb.ui.sidecar;

/**
 * Marks the package-level constructor of ReportLoadCallback; callers pass null.
 */
final class AccessMarker {
    private AccessMarker() {
    }
}
