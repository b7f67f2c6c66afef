package feature.backtesting.data;

import feature.desktop.tiles.model.TileAction;

import jalrotor.def.AccountSpec;

/**
 * Moves the portfolio builder's model to another account: the model forgets the former account's
 * partition and rule and loads those of the new one.
 */
class AccountChangeTask extends TileAction {
    final PortfolioBuilderModel owner;
    final AccountSpec account;

    AccountChangeTask(PortfolioBuilderModel owner, AccountSpec account) {
        this.owner = owner;
        this.account = account;
    }

    @Override
    public void execute() {
        BacktestingTileModel model = owner.getModel();
        model.onAccountChanged(account);
        BacktestingTileModel.invokeSubscribeAccountPartitions(model);
        BacktestingTileModel.invokeRestoreState(model);
    }
}
