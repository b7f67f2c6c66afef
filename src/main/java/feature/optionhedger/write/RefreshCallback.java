package feature.optionhedger.write;

import talrenex.Session;
import java.util.Set;

/**
 * Task that resets the owner's session and issues a new request on it.
 */
class RefreshCallback implements Task {

    final Set items;

    final OptionHedger owner;

    RefreshCallback(OptionHedger owner, Set items) {
        this.owner = owner;
        this.items = items;
    }

    /**
     * Resets the session and requests a reload through {@link ReloadCallback}.
     */
    @Override
    public void run() {
        Session session = OptionHedger.getSession(owner);
        // The session is reset before the request, so the reload runs on a cleared session.
        session.reset();
        // Passing this task gives ReloadCallback access to its owner and items.
        session.request(new ReloadCallback(this));
    }

}
