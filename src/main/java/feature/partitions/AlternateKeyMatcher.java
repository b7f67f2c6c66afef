package feature.partitions;

import jclient.AppContext;

/**
 * Matches the alias of the current account.
 */
final class AlternateKeyMatcher extends PartitionKeyMatcher {

    @Override
    public boolean matches(String key) {
        AppContext context = AppContext.getInstance();
        String alias = context.model().aliases().aliasOf(context.getCurrentAccount());
        return key != null && key.equals(alias);
    }
}
