package feature.benchmarker.snapshot;

import java.util.LinkedHashMap;
import java.util.Map;

import jclient.Contract2;

/**
 * Collects the contracts of a price snapshot. A contract added twice keeps the type it was added
 * with last.
 */
public class SnapshotBuilder {

    private final Map<Contract2, PricesSnapshot.Type> contracts = new LinkedHashMap<Contract2, PricesSnapshot.Type>();

    public SnapshotBuilder add(Contract2 contract, PricesSnapshot.Type type) {
        contracts.put(contract, type);
        return this;
    }

    public PricesSnapshot build() {
        return new PricesSnapshot(contracts);
    }
}
