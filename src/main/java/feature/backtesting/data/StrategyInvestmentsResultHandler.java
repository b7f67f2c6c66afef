package feature.backtesting.data;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

import jclient.MarketDataContract;
import jclient.currency.CurrencyAmount;

import scanner.Contracts;
import scanner.ScanCompletion;
import scanner.ScanResultSet;

/**
 * Hands the investments that the scan of a template found to the tile model, valued with the
 * amount that the scan was made for.
 */
class StrategyInvestmentsResultHandler extends TileModel {
    final ContractFilterScanner owner;
    final ScanCompletion completion;

    StrategyInvestmentsResultHandler(ContractFilterScanner owner, TileContext ctx, ScanCompletion completion) {
        super(ctx);
        this.owner = owner;
        this.completion = completion;
    }

    @Override
    public void execute() {
        BacktestingTileModel model = owner.parentModel.owner.model;
        StrategyLoadTask task = owner.parentModel;
        CurrencyAmount amount = new CurrencyAmount(model.getMode().getCurrency(), task.amount);
        BacktestPortfolioConfig config = new BacktestPortfolioConfig(MarketDataContract.EMPTY, task.template, amount);
        // A scan that found nothing gives no rows rather than no list.
        Contracts contracts = completion.getContracts() == null ? new Contracts() : completion.getContracts();
        BacktestingTileModel.setStrategyPositions(model,
                new StrategyPositions(task.template, config, new ScanResultSet(() -> owner, contracts)));
        task.backtest(model, amount);
    }
}
