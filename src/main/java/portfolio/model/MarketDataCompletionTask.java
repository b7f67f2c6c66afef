/*
 * Marks one contract's market data as received by removing it from the shared pending set. When
 * the set is then empty, it logs and tells the owner that market data is complete. Of the runs
 * made for the contracts in the set, only the one that empties it triggers completion.
 */
package portfolio.model;

import java.util.Set;

import jclient.MarketDataContract;

class MarketDataCompletionTask implements Runnable {

    final Set pending;

    final MarketDataContract contract;

    final MarketDataSource source;

    final Investment marketData;

    final ModelInvestmentExecutor callback;

    final PortfolioMarketData owner;

    MarketDataCompletionTask(PortfolioMarketData owner, Set pending, MarketDataContract contract, MarketDataSource source, Investment marketData, ModelInvestmentExecutor callback) {
        this.owner = owner;
        this.pending = pending;
        this.contract = contract;
        this.source = source;
        this.marketData = marketData;
        this.callback = callback;
    }

    @Override
    public void run() {
        pending.remove(contract);
        if(!pending.isEmpty()) return;
        owner.log("Received all market data");
        owner.onMarketDataComplete(source, marketData, callback);
    }
}
