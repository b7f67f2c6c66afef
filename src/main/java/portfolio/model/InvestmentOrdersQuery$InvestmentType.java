package portfolio.model;

/**
 * Whether the orders of an investment plan put money into a model or take it out.
 */
public enum InvestmentOrdersQuery$InvestmentType {
    INVEST,
    DIVEST
}
