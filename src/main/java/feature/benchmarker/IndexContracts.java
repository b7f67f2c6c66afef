package feature.benchmarker;

import feature.benchmarker.index.Benchmark;
import feature.benchmarker.index.IndexContract;

import java.util.ArrayList;
import java.util.List;

import jclient.MarketDataContract;

/**
 * Finds and builds the index contracts that a benchmark is chosen from.
 */
public final class IndexContracts {

    private IndexContracts() {
    }

    /**
     * The first index contract with the conid, or null for a null list or no match.
     */
    public static IndexContract findByConid(List<IndexContract> contracts, int conid) {
        if (contracts != null) {
            for (IndexContract contract : contracts) {
                if (contract.getConid() == conid) {
                    return contract;
                }
            }
        }
        return null;
    }

    /**
     * An index contract for each benchmark, on the exchange of its contract.
     */
    public static List<IndexContract> of(List<? extends Benchmark> benchmarks) {
        List<IndexContract> contracts = new ArrayList<IndexContract>();
        for (Benchmark benchmark : benchmarks) {
            contracts.add(new IndexContract(benchmark.getId(), MarketDataContract.forConid(benchmark.getId()).exchange(), benchmark.getName()));
        }
        return contracts;
    }
}
