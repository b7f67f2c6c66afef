package pelbetec.order;

/**
 * Which positions an action on positions takes.
 */
public enum PositionType {
    /** Every position of the account. */
    ALL,
    /** The selected positions. */
    SELECTED,
    /** No position. */
    NONE
}
