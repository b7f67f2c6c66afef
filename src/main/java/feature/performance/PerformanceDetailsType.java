package feature.performance;

/**
 * Which details a performance chart shows.
 */
public enum PerformanceDetailsType {
    REGULAR
}
