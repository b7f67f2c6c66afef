package feature.benchmarker.snapshot;

import java.util.LinkedHashMap;
import java.util.Map;

import jclient.MarketDataContract;

/**
 * Collects the contracts of a price snapshot. A contract added twice keeps the type it was added
 * with last.
 */
public class SnapshotBuilder {

    private final Map<MarketDataContract, PricesSnapshot.Type> contracts = new LinkedHashMap<MarketDataContract, PricesSnapshot.Type>();

    public SnapshotBuilder add(MarketDataContract contract, PricesSnapshot.Type type) {
        contracts.put(contract, type);
        return this;
    }

    public PricesSnapshot build() {
        return new PricesSnapshot(contracts);
    }
}
