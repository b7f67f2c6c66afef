package jclient;

import java.util.HashMap;
import java.util.Map;

import com.ib.chart.spreadanalyzer.SpreadContext;

import feature.performance.portfolio.PortfolioProvider;
import feature.spreadanalyzer.SpreadAnalysis;
import feature.spreadanalyzer.SpreadListener;
import feature.spreadanalyzer.SpreadRequest;

/**
 * The analyses that the client runs over a set of contracts.
 */
public enum AnalyzerRegistry {
    /** Groups the contracts by the spreads of their underlyings. */
    SPREAD;

    /**
     * Starts the analysis of the contracts, keyed by conid; the analysis is ready once the
     * hierarchy of their spreads is complete.
     */
    public SpreadAnalysis analyze(Map<Integer, ? extends Contract> contracts, SpreadRequest request,
            PortfolioProvider source) {
        Map<Integer, MarketDataContract> hierarchy = new HashMap<>();
        for (Map.Entry<Integer, ? extends Contract> e : contracts.entrySet()) {
            Contract c = e.getValue();
            hierarchy.put(e.getKey(), c instanceof MarketDataContract ? (MarketDataContract) c : MarketDataContract.forConid(e.getKey()));
        }
        return new SpreadAnalysis(new SpreadContext(hierarchy, IGNORED_CHANGES, source));
    }

    /** The analysis looks at the contracts once; later changes of them are not followed. */
    private static final SpreadListener IGNORED_CHANGES = new SpreadListener() {
        @Override
        public void contractAdded(MarketDataContract contract) {
        }

        @Override
        public void contractUpdated(MarketDataContract contract) {
        }
    };
}
