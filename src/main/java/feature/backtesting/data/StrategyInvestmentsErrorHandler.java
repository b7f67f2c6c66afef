/*
 * Scheduled task that stores a scan error message as the investments error on the backtesting tile
 * model, reached through the scanner's parent task. It then fires STRATEGY_INVESTMENTS_ERROR.
 */
package feature.backtesting.data;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class StrategyInvestmentsErrorHandler extends TileModel {
  final ContractFilterScanner owner;
  final String message;

  StrategyInvestmentsErrorHandler(ContractFilterScanner configChoice, TileContext ctx, String message) {
    super(ctx);
    this.owner = configChoice;
    this.message = message;
  }

  @Override
  public void execute() {
    // Stored before the event fires, so listeners that read the model see the message.
    BacktestingTileModel.setInvestmentsError(this.owner.parentModel.owner.model, this.message);
    this.owner.parentModel.owner.model.getEventSupport().fireEvent(BacktestingModelEvent.Type.STRATEGY_INVESTMENTS_ERROR);
  }
}
