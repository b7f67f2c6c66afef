/*
 * Runnable that holds the arguments for PortfolioMarketData's processSnapshot and makes that call
 * when run, so the work can be queued and done later by whatever runs the task.
 */
package portfolio.model;

class DeferredSnapshotTask implements Runnable {

    final MarketDataSource buyPrices;

    final Investment sellOrder;

    final ModelInvestmentExecutor callback;

    final PortfolioMarketData owner;

    DeferredSnapshotTask(PortfolioMarketData owner, MarketDataSource buyPrices, Investment sellOrder, ModelInvestmentExecutor callback) {
        this.owner = owner;
        this.buyPrices = buyPrices;
        this.sellOrder = sellOrder;
        this.callback = callback;
    }

    @Override
    public void run() {
        PortfolioMarketData.accessProcessSnapshot(owner, buyPrices, sellOrder, callback);
    }
}
