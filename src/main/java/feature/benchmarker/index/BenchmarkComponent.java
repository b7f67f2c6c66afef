package feature.benchmarker.index;

import jclient.MarketDataContract;

/**
 * One contract of a benchmark index and its weight in the index.
 */
public class BenchmarkComponent {
    private final MarketDataContract contract;
    private final double weight;

    public BenchmarkComponent(MarketDataContract contract, double weight) {
        this.contract = contract;
        this.weight = weight;
    }

    public MarketDataContract getContract() {
        return contract;
    }

    public double getWeight() {
        return weight;
    }

    @Override
    public String toString() {
        return contract + " x " + weight;
    }
}
