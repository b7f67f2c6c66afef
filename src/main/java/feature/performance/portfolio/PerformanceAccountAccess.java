package feature.performance.portfolio;

/**
 * Marks the constructors of the account values that only PerformanceAccountTracker creates; no instance is made.
 */
final class PerformanceAccountAccess {

    private PerformanceAccountAccess() {
    }
}
