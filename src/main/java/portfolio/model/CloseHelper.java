package portfolio.model;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jclient.SubscriptionKey;

/**
 * The account data subscriptions of a positions transfer: each account counts once for each
 * listener, and closing the wizard ends them all.
 */
class CloseHelper {
    final PositionsTransferWizard wizard;
    private final Set<List<Object>> m_loaded = ConcurrentHashMap.newKeySet();

    CloseHelper(PositionsTransferWizard wizard) {
        this.wizard = wizard;
    }

    /** True the first time the listener hears of the account. */
    boolean markLoaded(String accountId, AccountLoadListener listener) {
        return m_loaded.add(Arrays.<Object>asList(accountId, listener));
    }

    void dispose() {
        for (List<Object> loaded : m_loaded) {
            PositionsTransferWizard.appContext().getAccountDataService()
                .unsubscribe(new SubscriptionKey((String) loaded.get(0), "Core"), (AccountLoadListener) loaded.get(1));
        }
        m_loaded.clear();
    }
}
