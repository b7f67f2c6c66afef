/*
 * UnitFilter that rejects only MarketDataUnit.DEFAULT_PLOT_MIDPOINT, compared by identity;
 * acceptsAll returns true for any arguments, including none.
 */
package feature.backtesting.data;

import jclient.record.MarketDataUnit;
import jclient.record.UnitFilter;

// 排除中点数据单元
class MidpointUnitFilter implements UnitFilter {
    final NoChangeRecordTracker owner;

    MidpointUnitFilter(final NoChangeRecordTracker filterWithCountryRegion) {
        this.owner = filterWithCountryRegion;
    }

    @Override
    public boolean acceptsAll(final MarketDataUnit... marketDataUnits) {
        return true;
    }

    @Override
    public boolean accepts(final MarketDataUnit unit) {
        return unit != MarketDataUnit.DEFAULT_PLOT_MIDPOINT;
    }
}
