package portfolio.model;

/**
 * Marks the package constructors that only the classes of this package call.
 */
final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
