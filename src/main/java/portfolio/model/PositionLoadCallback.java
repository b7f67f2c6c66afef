/*
 * Takes a loaded portfolio model and decides which pair reaches the callback. With no model it
 * sends nothing. If the symbol is not in the model registry it sends the model alone. Otherwise it
 * sends the model with its ideal model, once that has been loaded for the account and symbol.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

class PositionLoadCallback implements jalrotor.models.Callback<PortfolioModel> {

    final jalrotor.models.Callback callback;
    final String symbol;
    final String accountCode;
    final ModelManager owner;

    PositionLoadCallback(ModelManager manager, jalrotor.models.Callback callback, String symbol, String accountCode) {
        this.owner = manager;
        this.callback = callback;
        this.symbol = symbol;
        this.accountCode = accountCode;
    }

    @Override
    public void execute(PortfolioModel portfolioModel) {
        if (!DesktopBroadcaster.flag ? portfolioModel == null : DesktopBroadcaster.flag) {
            // A pair with both halves null tells the receiver that no portfolio model was loaded.
            this.callback.execute(new PortfolioPair(null, null));
            if (!DesktopBroadcaster.flag) {
                return;
            }
        }
        if (ModelManager.getAppContext().getAccountInfo().getModelRegistry().isRegistered(this.symbol)) {
            // In this branch the pair is delivered later by IdealModelCallback.
            ModelManager.loadPosition(this.owner, new AccountSpec(this.accountCode, this.symbol), new IdealModelCallback(this, portfolioModel));
            if (!DesktopBroadcaster.flag) {
                return;
            }
        }
        this.callback.execute(new PortfolioPair(portfolioModel, null));
    }
}
