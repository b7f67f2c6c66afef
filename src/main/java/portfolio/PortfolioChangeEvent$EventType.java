package portfolio;

/**
 * What happened to an item of the portfolio: it was added, changed or removed.
 */
public enum PortfolioChangeEvent$EventType {
    s_ADD,
    s_MODIFY,
    s_REMOVE
}
