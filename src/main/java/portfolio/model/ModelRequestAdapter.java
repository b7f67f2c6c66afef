/*
 * Adapts a ValuationService to AsyncLoader: each load passes the service, the AccountSpec and the
 * caller's callback to ValuationService.requestModel.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

import jalrotor.models.Callback;

import jutils.AsyncLoader;

class ModelRequestAdapter implements AsyncLoader<AccountSpec, ModelData> {
    final ValuationService owner;

    ModelRequestAdapter(ValuationService valuationService) {
        this.owner = valuationService;
    }

    @Override
    public void load(AccountSpec spec, Callback<ModelData> callback) {
        ValuationService.requestModel(owner, spec, callback);
    }
}
