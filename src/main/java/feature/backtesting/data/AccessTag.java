package feature.backtesting.data;

/**
 * The key that lets only the classes of this package make a partition units updater.
 */
final class AccessTag {
    static final AccessTag INSTANCE = new AccessTag();

    private AccessTag() {
    }
}
