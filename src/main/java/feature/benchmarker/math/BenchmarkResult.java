package feature.benchmarker.math;

import feature.benchmarker.index.BenchmarkerIndex;

/**
 * The outcome of valuing a portfolio against a benchmark index.
 */
public interface BenchmarkResult {

    /** The index the portfolio was valued against. */
    BenchmarkerIndex getIndex();
}
