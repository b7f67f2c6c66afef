package feature.performance.portfolio;

/**
 * A tool that asks the performance services about its portfolio.
 */
public interface PerformanceClient extends AnalysisSource {
}
