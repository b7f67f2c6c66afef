package feature.backtesting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import feature.pb.data.order.OrderItem;

import jalrotor.def.AccountSpec;

/**
 * A preview of the orders of an investment: what it was made for, the orders, the rebalance data
 * and balance range it rests on, the amount asked for and the amount the orders come to, and
 * whether the sizes were rounded or the amount adjusted, and the price range in which the margin
 * of the orders holds.
 */
public class PreviewState implements OrderSummaryModel, SummaryData {
    /** No preview. */
    public static final PreviewState EMPTY = new PreviewState(
            new PreviewContext(AccountSpec.DEFAULT, false, false, false, Collections.<String>emptyList(),
                    Collections.<RestrictedItem>emptyList()),
            new OrderTotals(Collections.<OrderItem>emptyList(), Collections.<OrderItem>emptyList()), null, null,
            Double.MAX_VALUE, Double.MAX_VALUE, false, false, PriceRange.EMPTY);

    private final PreviewContext m_context;
    private final OrderTotals m_orders;
    private final RebalanceData m_data;
    private final ValueRange m_balanceData;
    private final double m_requestedAmount;
    private final double m_actualAmount;
    private final boolean m_rounded;
    private final boolean m_adjusted;
    private final PriceRange m_priceRange;

    public PreviewState(PreviewContext context, OrderTotals orders, RebalanceData data, ValueRange balanceData,
            double requestedAmount, double actualAmount, boolean rounded, boolean adjusted, PriceRange priceRange) {
        m_context = context;
        m_orders = orders;
        m_data = data;
        m_balanceData = balanceData;
        m_requestedAmount = requestedAmount;
        m_actualAmount = actualAmount;
        m_rounded = rounded;
        m_adjusted = adjusted;
        m_priceRange = priceRange == null ? PriceRange.EMPTY : priceRange;
    }

    public PreviewContext getContext() {
        return m_context;
    }

    public OrderTotals getOrders() {
        return m_orders;
    }

    @Override
    public OrderTotals getTotals() {
        return m_orders;
    }

    public RebalanceData getData() {
        return m_data;
    }

    public ValueRange getBalanceData() {
        return m_balanceData;
    }

    public double getRequestedAmount() {
        return m_requestedAmount;
    }

    public double getActualAmount() {
        return m_actualAmount;
    }

    /**
     * The cash the orders leave: the amount asked for less the amount the orders come to.
     */
    public double getCashAmount() {
        if (m_requestedAmount == Double.MAX_VALUE || m_actualAmount == Double.MAX_VALUE) {
            return Double.MAX_VALUE;
        }
        return m_requestedAmount - m_actualAmount;
    }

    /**
     * The orders that are not sent yet.
     */
    public List<OrderItem> getProvisionalOrders() {
        List<OrderItem> provisional = new ArrayList<OrderItem>();
        for (OrderItem item : m_orders.getPrimaryOrders()) {
            if (item.getQuote().isDraft()) {
                provisional.add(item);
            }
        }
        for (OrderItem item : m_orders.getSecondaryOrders()) {
            if (item.getQuote().isDraft()) {
                provisional.add(item);
            }
        }
        return provisional;
    }

    public boolean isRounded() {
        return m_rounded;
    }

    public boolean isAdjusted() {
        return m_adjusted;
    }

    @Override
    public PriceRange getPriceRange() {
        return m_priceRange;
    }
}
