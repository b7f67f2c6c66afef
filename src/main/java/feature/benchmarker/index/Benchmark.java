package feature.benchmarker.index;

/**
 * An index that a portfolio can be compared with.
 */
public interface Benchmark {

    /** The conid of the index contract. */
    int getId();

    String getName();
}
