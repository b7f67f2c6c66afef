package feature.partitions;

/**
 * Marks the package-level constructor of BenchmarkRequest and the partition exceptions; callers pass null.
 */
final class PartitionAccessTag {
    private PartitionAccessTag() {
    }
}
