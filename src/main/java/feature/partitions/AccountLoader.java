package feature.partitions;

import jutils.async.AsyncListener;

/**
 * Loads one value of an account, such as its name or NAV, and hands it to its listener once the
 * load completed.
 */
class AccountLoader {

    private final AsyncListener<Object> listener;
    private Object value;

    AccountLoader(AsyncListener<Object> listener) {
        this.listener = listener;
    }

    static void storeValue(AccountLoader owner, Object value) {
        owner.value = value;
    }

    static void completeLoad(AccountLoader owner) {
        owner.listener.onResult(owner.value);
    }

    static void failLoad(AccountLoader owner, Throwable error) {
        owner.listener.onError(error);
    }
}
