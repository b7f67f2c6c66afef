package feature.backtesting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import feature.pb.data.order.OrderItem;

import jclient.MarketDataContract;
import jclient.Quote;

import jmarketrules.DefaultMarketRule;
import jmarketrules.MarketRule;

import tordenex.SizeRoundPolicy;

/**
 * The outcome of building the orders of a rebalance: the rebalance data it was built from, the
 * size round policy, the orders and the price range in which the margin holds.
 */
public class OrderBuildResult {
    /** No orders built yet. */
    public static final OrderBuildResult EMPTY = new OrderBuildResult(null, null);

    private final RebalanceData m_input;
    private final SizeRoundPolicy m_policy;
    private OrderTotals m_orders = new OrderTotals(Collections.<OrderItem>emptyList(), Collections.<OrderItem>emptyList());
    private PriceRange m_priceRange = PriceRange.EMPTY;

    public OrderBuildResult(RebalanceData input, SizeRoundPolicy policy) {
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

    /**
     * The report of the orders: the primary orders, then the secondary ones.
     */
    public ReportData getReport() {
        List<OrderItem> rows = new ArrayList<OrderItem>(m_orders.getPrimaryOrders());
        rows.addAll(m_orders.getSecondaryOrders());
        return new ReportData(rows);
    }

    /**
     * The value that the orders move, by currency: the sum of each order's signed value (size times
     * its contract's last price, a sell negative as in a partition leg), in the order the
     * currencies first appear.
     */
    public Map<String, MarketRule> getAllocations() {
        Map<String, MarketRule> allocations = new LinkedHashMap<String, MarketRule>();
        for (OrderItem item : getReport().getRows()) {
            Quote quote = item.getQuote();
            MarketDataContract contract = quote.getContract();
            double value = quote.getQuantity() * contract.getMarketData().getLastPrice();
            if (quote.getSideCode() == '2') {
                value = -value;
            }
            MarketRule sum = allocations.get(contract.getCurrency());
            allocations.put(contract.getCurrency(), new DefaultMarketRule(sum == null ? value : sum.getValue() + value));
        }
        return allocations;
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
