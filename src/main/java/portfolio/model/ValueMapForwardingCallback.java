/*
 * Adapts a generic callback to the AccountValueMapCallback interface by passing each account value
 * map on to it unchanged.
 */
package portfolio.model;

import jclient.AccountValueMap;
import jclient.AccountValueMapCallback;

class ValueMapForwardingCallback implements AccountValueMapCallback {

    final jalrotor.models.Callback callback;
    final PortfolioRegistry owner;

    ValueMapForwardingCallback(PortfolioRegistry registry, jalrotor.models.Callback callback) {
        this.owner = registry;
        this.callback = callback;
    }

    @Override
    public void execute(AccountValueMap values) {
        this.callback.execute(values);
    }
}
