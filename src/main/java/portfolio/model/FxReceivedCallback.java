package portfolio.model;

import jalrotor.models.Callback;

class FxReceivedCallback implements Callback<CurrencyContracts> {

    final ModelManager owner;
    final OrderPanel fxModel;
    final Callback callback;

    FxReceivedCallback(ModelManager ideaModel, OrderPanel fxModel, Callback callback) {
        this.owner = ideaModel;
        this.fxModel = fxModel;
        this.callback = callback;
    }

    @Override
    public void execute(CurrencyContracts fxContent) {
        // The FX contracts are stored before onFxReceived runs, so the manager sees them when it
        // continues.
        OrderPanel.setFx(fxModel, fxContent);
        ModelManager.log("IdealModel %s FX received", new Object[]{OrderPanel.getModel(fxModel).getName()});
        ModelManager.onFxReceived(owner, fxModel, callback);
    }
}
