package feature.portfolio_builder.ui.tile_control;

import feature.backtesting.data.CompositionWeights;
import feature.partitions.Funds;

/**
 * Rebalances the portfolio once the delay after a change of its template has passed.
 */
class DelayedRebalanceTask implements Runnable {
    final RebalanceController owner;
    final CompositionWeights portfolio;
    final Funds funds;

    DelayedRebalanceTask(RebalanceController owner, CompositionWeights portfolio, Funds funds) {
        this.owner = owner;
        this.portfolio = portfolio;
        this.funds = funds;
    }

    @Override
    public void run() {
        owner.timer = null;
        owner.rebalance(portfolio);
    }
}
