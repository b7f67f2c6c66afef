package feature.partitions;

/**
 * The filters of the portfolio positions: each order, position and entry is classified by a
 * {@link PositionFilter}.
 */
public interface IPortfolioPositionFilter {

    /**
     * INCLUDE counts toward the totals; INCLUDE_FOR_UPDATE is only kept up to date; EXCLUDE is
     * left out.
     */
    enum FilterStatus {
        INCLUDE,
        INCLUDE_FOR_UPDATE,
        EXCLUDE
    }
}
