package feature.performance.portfolio;

/**
 * Marks the constructors of the reply handlers that only PortfolioCalculator creates; no instance is made.
 */
final class ReplyHandlerAccess {

    private ReplyHandlerAccess() {
    }
}
