/*
 * Position filter for the benchmarker portfolio.
 */
package feature.benchmarker;

import feature.combo.position.ComboPosition;
import feature.partitions.IPortfolioPositionFilter;
import feature.partitions.PositionFilter;

import talrenex.AccountUpdate;
import talrenex.OpenOrder;

class BenchmarkerFilter implements PositionFilter {
    BenchmarkerFilter(BenchmarkerState context) {
        this.owner = context;
    }

    final BenchmarkerState owner;

    /**
     * Each status method returns INCLUDE without looking at its argument, so no account update,
     * open order or combo position is filtered out.
     */
    @Override
    public IPortfolioPositionFilter.FilterStatus statusOfEntry(AccountUpdate acctUpdate) {
        return IPortfolioPositionFilter.FilterStatus.INCLUDE;
    }

    @Override
    public IPortfolioPositionFilter.FilterStatus statusOfOrder(OpenOrder openOrder) {
        return IPortfolioPositionFilter.FilterStatus.INCLUDE;
    }

    @Override
    public IPortfolioPositionFilter.FilterStatus statusOfPosition(ComboPosition combo) {
        return IPortfolioPositionFilter.FilterStatus.INCLUDE;
    }
}
