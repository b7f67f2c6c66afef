package feature.performance;

import feature.benchmarker.ShowBenchmarkerToolAction;

/**
 * Opens the benchmarker tool, which shows the performance of the accounts in detail, from its
 * menu entry.
 */
public class ShowPerformanceDetailsAction extends ShowBenchmarkerToolAction {
}
