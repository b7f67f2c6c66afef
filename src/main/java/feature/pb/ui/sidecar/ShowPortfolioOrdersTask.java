/*
 * Runnable that asks the order sidecar to show its portfolio orders, passing true.
 */
package feature.pb.ui.sidecar;

class ShowPortfolioOrdersTask implements Runnable {
	ShowPortfolioOrdersTask(BacktestingOrderSidecar b) {
		controller = b;
	}

	final BacktestingOrderSidecar controller;

	@Override
	public void run() {
		controller.showPortfolioOrders(true);
	}
}
