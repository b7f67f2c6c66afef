package feature.partitions;

/**
 * Marks the package-level constructor of PartitionSubscription; callers pass null.
 */
final class SubscriptionAccessTag {
    private SubscriptionAccessTag() {
    }
}
