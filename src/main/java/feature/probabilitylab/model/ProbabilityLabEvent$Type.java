package feature.probabilitylab.model;

/**
 * The steps of a lab's data that the tools driving a lab wait for: the underlying's expiries, the
 * market's density of an expiry or its failure, the user's density made from it, and the strategy
 * data built for it.
 */
public enum ProbabilityLabEvent$Type {
    EXPIRIES_ARRIVED,
    MARKET_PDF_ERROR,
    MARKET_PDF_ARRIVED,
    CLEAN_USER_PDF_CREATED,
    STRATEGY_DATA_ARRIVED
}
