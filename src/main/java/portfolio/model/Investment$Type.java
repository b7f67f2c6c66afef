package portfolio.model;

/**
 * How the amount of an investment is given: as a percentage of the account, or as an amount of
 * money.
 */
public enum Investment$Type {
    PCT,
    AMOUNT
}
