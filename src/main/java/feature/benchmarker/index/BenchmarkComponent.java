package feature.benchmarker.index;

import jclient.Contract2;

/**
 * One contract of a benchmark index and its weight in the index.
 */
public class BenchmarkComponent {
    private final Contract2 contract;
    private final double weight;

    public BenchmarkComponent(Contract2 contract, double weight) {
        this.contract = contract;
        this.weight = weight;
    }

    public Contract2 getContract() {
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
