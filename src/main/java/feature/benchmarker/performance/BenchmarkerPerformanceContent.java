package feature.benchmarker.performance;

import feature.benchmarker.AbstractBenchmarkerContent;

/**
 * The saved state of the benchmarker window that shows the performance of the positions.
 */
public class BenchmarkerPerformanceContent extends AbstractBenchmarkerContent {
}
