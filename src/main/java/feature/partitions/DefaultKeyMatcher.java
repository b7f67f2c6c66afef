package feature.partitions;

import jclient.AppContext;

/**
 * Matches the key of the current account.
 */
final class DefaultKeyMatcher extends PartitionKeyMatcher {

    @Override
    public boolean matches(String key) {
        String current = AppContext.getInstance().getCurrentAccount();
        return key != null && key.equals(current);
    }
}
