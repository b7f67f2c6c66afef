package feature.backtesting.data;

import feature.combo.position.ComboPosition;
import feature.partitions.IPortfolioPositionFilter;
import feature.partitions.PositionFilter;

import talrenex.OrderPreview;
import talrenex.ValueEntry;

/**
 * Takes every order, combo position and entry of the tile model's partition.
 */
class DataIncludeFilter implements PositionFilter {
    final BacktestingTileModel model;

    DataIncludeFilter(BacktestingTileModel model) {
        this.model = model;
    }

    @Override
    public IPortfolioPositionFilter.FilterStatus statusOfOrder(OrderPreview preview) {
        return IPortfolioPositionFilter.FilterStatus.INCLUDE;
    }

    @Override
    public IPortfolioPositionFilter.FilterStatus statusOfPosition(ComboPosition position) {
        return IPortfolioPositionFilter.FilterStatus.INCLUDE;
    }

    @Override
    public IPortfolioPositionFilter.FilterStatus statusOfEntry(ValueEntry entry) {
        return IPortfolioPositionFilter.FilterStatus.INCLUDE;
    }
}
