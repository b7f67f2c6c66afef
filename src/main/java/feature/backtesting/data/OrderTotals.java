package feature.backtesting.data;

import java.util.ArrayList;
import java.util.List;

import feature.pb.data.order.OrderItem;

/**
 * The orders of a rebalance: the primary (buy) orders and the secondary (sell) ones. The lists
 * are the totals' own, so a handler may refill them in place.
 */
public class OrderTotals {
    private final List<OrderItem> m_primaryOrders;
    private final List<OrderItem> m_secondaryOrders;

    public OrderTotals(List<OrderItem> primaryOrders, List<OrderItem> secondaryOrders) {
        m_primaryOrders = new ArrayList<OrderItem>(primaryOrders);
        m_secondaryOrders = new ArrayList<OrderItem>(secondaryOrders);
    }

    public List<OrderItem> getPrimaryOrders() {
        return m_primaryOrders;
    }

    public List<OrderItem> getSecondaryOrders() {
        return m_secondaryOrders;
    }

    public List<OrderItem> getFirstGroup() {
        return m_primaryOrders;
    }

    public List<OrderItem> getSecondGroup() {
        return m_secondaryOrders;
    }

    /**
     * The value of the primary orders: each order's size times its price.
     */
    public double getFirstValue() {
        return valueOf(m_primaryOrders);
    }

    public double getSecondValue() {
        return valueOf(m_secondaryOrders);
    }

    private static double valueOf(List<OrderItem> orders) {
        double value = 0;
        for (OrderItem item : orders) {
            value += Math.abs(item.getQuote().getQuantity() * item.getQuote().getPrice());
        }
        return value;
    }

    /**
     * True when there are no orders at all.
     */
    public boolean isEmpty() {
        return m_primaryOrders.isEmpty() && m_secondaryOrders.isEmpty();
    }

    /**
     * True when an order is not sent yet or still working.
     */
    public boolean hasPendingOrders() {
        for (OrderItem item : m_primaryOrders) {
            if (item.isPending()) {
                return true;
            }
        }
        for (OrderItem item : m_secondaryOrders) {
            if (item.isPending()) {
                return true;
            }
        }
        return false;
    }
}
