package obtator.feature.welcome;

/**
 * Marks the package constructors that stand for private ones; it is never created.
 */
final class AccessMarker {
    private AccessMarker() {
    }
}
