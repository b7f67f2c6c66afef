package feature.benchmarker.comparison;

import feature.benchmarker.AbstractBenchmarkerContent;

/**
 * The saved state of the benchmarker window that compares the portfolio with its benchmark.
 */
public class BenchmarkerComparisonContent extends AbstractBenchmarkerContent {
}
