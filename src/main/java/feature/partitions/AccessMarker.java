package feature.partitions;

/**
 * Marks the package-level constructor of AccountBalanceAggregator; callers pass null.
 */
final class AccessMarker {
    private AccessMarker() {
    }
}
