/*
 * Passes each AccountResult straight on to the wrapped callback; the stored service is not used by
 * execute.
 */
package portfolio.model;

import jalrotor.models.Callback;
import jfix.AccountResult;

class AccountResultForwardingCallback implements Callback<AccountResult> {

    /**
     * Raw Callback, so the result is handed on without a generic type check.
     */
    final Callback fruitCollector;

    final ModelService service;

    AccountResultForwardingCallback(ModelService service, Callback fruitCollector) {
        this.service = service;
        this.fruitCollector = fruitCollector;
    }

    @Override
    public void execute(AccountResult result) {
        fruitCollector.execute(result);
    }
}
