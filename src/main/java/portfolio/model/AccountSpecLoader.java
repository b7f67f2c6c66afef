/*
 * Loads a PortfolioModel for an account spec by delegating to the model manager's loadModel
 * through its package accessor, passing the caller's callback on unchanged.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;
import jutils.AsyncLoader;

class AccountSpecLoader implements AsyncLoader<AccountSpec, PortfolioModel> {

    final ModelManager modelMgr;

    AccountSpecLoader(ModelManager manager) {
        modelMgr = manager;
    }

    @Override
    public void load(AccountSpec spec, Callback<PortfolioModel> callback) {
        ModelManager.accessLoadModel(modelMgr, spec, callback);
    }
}
