/*
 * Fetches a ModelValuation for an AccountSpec through the service context's model valuation
 * request, behind the AsyncFetcher interface.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;

import jfix.ModelValuation;

import jutils.AsyncFetcher;

class AccountSpecRequester implements AsyncFetcher<AccountSpec, ModelValuation> {

    final ValuationService owner;

    AccountSpecRequester(ValuationService owner) {
        this.owner = owner;
    }

    /*
     * requests the model valuation of the given account.
     */
    @Override
    public void fetch(AccountSpec args, Callback<ModelValuation> callback) {
        // The request is built with the owning service and a false flag; the answer reaches the
        // caller through the ModelCallbackAdapter.
        ModelAccountRequest request = new ModelAccountRequest(owner, args, false);
        ValuationService.getServiceContext().getPortfolioDataController().getModelValuations().request(request, new ModelCallbackAdapter(this,
                callback));
    }
}
