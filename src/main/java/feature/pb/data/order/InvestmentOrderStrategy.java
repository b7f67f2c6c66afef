package feature.pb.data.order;

import jalrotor.def.AccountSpec;

/**
 * How the orders of a portfolio builder investment are placed. The order reference of an account's
 * investment orders lets the orders be found again among all orders.
 */
public enum InvestmentOrderStrategy {
    MarketOnOpen,
    MarketOnClose,
    VWAP,
    PegToBidAskMarketable,
    PegToBidAskNonMarketable,
    LimitBidAskMarketable,
    LimitBidAskNonMarketable,
    Market;

    private static final String ORDER_REF_PREFIX = "PB:";

    /**
     * Whether the orders take an aux price, the offset that the pegged orders keep from the bid
     * or ask.
     */
    public boolean usesAuxPrice() {
        return this == PegToBidAskMarketable || this == PegToBidAskNonMarketable;
    }

    /**
     * The order reference that the investment orders of the account carry, such as "PB:U123/Growth".
     */
    public static String getOrderRef(AccountSpec account) {
        return account == null ? null : ORDER_REF_PREFIX + account.getAccountKey();
    }
}
