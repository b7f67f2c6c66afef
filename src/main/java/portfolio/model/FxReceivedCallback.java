/*
 * Callback that receives the currency contracts for one ideal model and passes them to the
 * ModelManager together with the caller's callback.
 */
package portfolio.model;

import jalrotor.models.Callback;

class FxReceivedCallback implements Callback<CurrencyContracts> {

    final ModelManager owner;
    final PortfolioIdealModel fxModel;
    final Callback callback;

    FxReceivedCallback(ModelManager ideaModel, PortfolioIdealModel fxModel, Callback callback) {
        this.owner = ideaModel;
        this.fxModel = fxModel;
        this.callback = callback;
    }

    @Override
    public void execute(CurrencyContracts fxContent) {
        // The contracts are stored on the model before onFxReceived runs, so the manager already
        // sees the FX data when it continues.
        PortfolioIdealModel.setFx(fxModel, fxContent);
        ModelManager.log("IdealModel %s FX received", new Object[]{PortfolioIdealModel.getModel(fxModel).getName()});
        ModelManager.onFxReceived(owner, fxModel, callback);
    }
}
