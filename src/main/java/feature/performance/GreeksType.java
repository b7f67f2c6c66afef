package feature.performance;

/**
 * Whose greeks a performance scenario uses: the contract's own or the portfolio's.
 */
public enum GreeksType {
    Contract,
    Portfolio
}
