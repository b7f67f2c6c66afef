package feature.pb.ui.sidecar;

class RefreshRunnable implements Runnable {
	RefreshRunnable(BacktestingOrderSidecar b) {
		controller = b;
	}

	final BacktestingOrderSidecar controller;

	@Override
	public void run() {
		// Always passes true to showPortfolioOrders.
		controller.showPortfolioOrders(true);
	}
}
