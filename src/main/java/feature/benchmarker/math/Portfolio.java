package feature.benchmarker.math;

import feature.performance.portfolio.PortfolioEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.MarketDataContract;

import portfolio.PositionRow;

/**
 * The positions that a benchmark calculation values, and the entries that the performance
 * services keep for their contracts.
 */
public class Portfolio {

    private final List<PositionRow> positions;
    private final Map<MarketDataContract, PortfolioEntry> metrics = Collections.synchronizedMap(new HashMap<MarketDataContract, PortfolioEntry>());

    Portfolio(List<PositionRow> positions) {
        this.positions = Collections.unmodifiableList(new ArrayList<PositionRow>(positions));
    }

    public List<PositionRow> getPositions() {
        return positions;
    }

    /**
     * The entries by contract; callers that iterate it hold its lock.
     */
    public Map<MarketDataContract, PortfolioEntry> getMetricsMap() {
        return metrics;
    }
}
