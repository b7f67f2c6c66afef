package portfolio.model;

/**
 * The cash balances of an account by currency, such as those its open orders hold.
 */
class CashBalances extends CashAmounts {
}
