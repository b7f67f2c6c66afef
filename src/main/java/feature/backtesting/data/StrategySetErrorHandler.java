/*
 * Scheduled task that stores a message as the strategy error on the run listener's model, then
 * fires STRATEGY_SET_ERROR.
 */
package feature.backtesting.data;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class StrategySetErrorHandler extends TileModel {
  final StrategyRunListener owner;
  final String message;

  StrategySetErrorHandler(StrategyRunListener configChoice, TileContext ctx, String message) {
    super(ctx);
    this.owner = configChoice;
    this.message = message;
  }

  @Override
  public void execute() {
    // Set first so event listeners find the error already on the model.
    BacktestingTileModel.setStrategyError(this.owner.model, this.message);
    this.owner.model.getEventSupport().fireEvent(BacktestingModelEvent.Type.STRATEGY_SET_ERROR);
  }
}
