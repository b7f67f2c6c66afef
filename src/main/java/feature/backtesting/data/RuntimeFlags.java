package feature.backtesting.data;

import java.util.Collections;

import feature.pb.data.order.OrderItem;

import jclient.Quote;

import tordenex.SizeRoundPolicy;

/**
 * The outcome of building the orders of a rebalance: the rebalance data it was built from, the
 * size round policy, the orders and the price range in which the margin holds.
 */
public class RuntimeFlags {
    /** No orders built yet. */
    public static final RuntimeFlags EMPTY = new RuntimeFlags(null, null);

    private final RebalanceData m_input;
    private final SizeRoundPolicy m_policy;
    private OrderTotals m_orders = new OrderTotals(Collections.<OrderItem>emptyList(), Collections.<OrderItem>emptyList());
    private PriceRange m_priceRange = PriceRange.EMPTY;

    public RuntimeFlags(RebalanceData input, SizeRoundPolicy policy) {
        m_input = input;
        m_policy = policy;
    }

    public RebalanceData getInput() {
        return m_input;
    }

    public OrderTotals getOrders() {
        return m_orders;
    }

    public OrderTotals getOrderSet() {
        return m_orders;
    }

    public void setTotals(OrderTotals orders) {
        m_orders = orders;
    }

    public PriceRange getPriceRange() {
        return m_priceRange;
    }

    public void setPriceRange(PriceRange priceRange) {
        m_priceRange = priceRange == null ? PriceRange.EMPTY : priceRange;
    }

    /**
     * Rounds the size of every order to whole lots of the policy, when the policy is on. A size
     * below one lot keeps one lot, so no order disappears.
     */
    public void recalculate() {
        if (m_policy == null || !m_policy.isEnabled()) {
            return;
        }
        int lot = m_policy.getLotSize();
        for (OrderItem item : m_orders.getPrimaryOrders()) {
            round(item.getQuote(), lot);
        }
        for (OrderItem item : m_orders.getSecondaryOrders()) {
            round(item.getQuote(), lot);
        }
    }

    private static void round(Quote quote, int lot) {
        double quantity = quote.getQuantity();
        double lots = Math.max(1, Math.round(Math.abs(quantity) / lot));
        quote.setQuantity(Math.signum(quantity) * lots * lot);
    }
}
