package feature.subscription;

/**
 * Marks the package-level constructor of SubscriptionOpener; callers pass null.
 */
final class OpenerAccess {
   private OpenerAccess() {
   }
}
