package jtable.overline;

/**
 * The data an overline shows over a row.
 */
public enum OverlineDataType {
    /** Market data of the row's contract. */
    MARKET_DATA,
    /** Market data without simulated values. */
    NO_FAUX_DATA
}
