package feature.performance.scenario.model;

/**
 * The rows of a performance scenario: the underlying's prices and, at each of them, the profit
 * and loss and the greeks.
 */
public enum PerformanceDataType {
    Underlying,
    PnL,
    Delta,
    Gamma,
    Vega,
    Theta
}
