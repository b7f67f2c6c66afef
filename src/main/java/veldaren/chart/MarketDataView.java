package veldaren.chart;

import cybezo.data.MarketDataSnapshot;

/**
 * A view that shows market data.
 */
public interface MarketDataView
{
    void setData(MarketDataSnapshot data);
}
