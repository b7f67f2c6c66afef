/*
 * Receives changes to the backtest display configuration and the status text.
 */
package feature.backtesting.data;

public interface ModelChangeListener {
	void onDisplayModeChanged(BacktestPortfolioConfig displayMode);
	void onStatusChanged(String text);
}
