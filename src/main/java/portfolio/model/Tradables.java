package portfolio.model;

/**
 * The cash of an account that can be traded into a model, by currency.
 */
class Tradables extends CashAmounts {
}
