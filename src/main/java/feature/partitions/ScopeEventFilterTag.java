package feature.partitions;

/**
 * Marks the package-level constructor of ScopeEventFilter; callers pass null.
 */
final class ScopeEventFilterTag {
    private ScopeEventFilterTag() {
    }
}
