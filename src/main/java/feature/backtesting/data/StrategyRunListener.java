package feature.backtesting.data;

/**
 * Hears the outcome of running the strategy of a tile model.
 */
class StrategyRunListener {
    final BacktestingTileModel model;

    StrategyRunListener(BacktestingTileModel model) {
        this.model = model;
    }

    /**
     * The strategy could not run; the model shows the message.
     */
    void onError(String message) {
        model.schedule(new StrategySetErrorHandler(this, model, message));
    }
}
