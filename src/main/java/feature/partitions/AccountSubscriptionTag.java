package feature.partitions;

/**
 * Marks the package-level constructor of AccountSubscription; callers pass null.
 */
final class AccountSubscriptionTag {
    private AccountSubscriptionTag() {
    }
}
