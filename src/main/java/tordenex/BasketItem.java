package tordenex;

import jclient.OrderAttributes;

/**
 * One line of a basket file: the size to order of its contract, its comment, the value of the
 * order in its currency, and the order creator made for it.
 */
public class BasketItem {
    /** Skips the checks of the basket steps; stays false. */
    public static boolean guard;

    private final int m_size;
    private final String m_comment;
    private final double m_currencyValue;
    private final OrderAttributes m_attributes = new OrderAttributes();
    private BasketOrderCreator m_orderCreator;

    public BasketItem(int size, String comment, double currencyValue) {
        m_size = size;
        m_comment = comment;
        m_currencyValue = currencyValue;
    }

    public int getSize() {
        return m_size;
    }

    public int getQuantity() {
        return m_size;
    }

    public String getComment() {
        return m_comment;
    }

    /** The value of the order in the basket's currency, Double.MAX_VALUE when not given. */
    public double getCurrencyValue() {
        return m_currencyValue;
    }

    /** The order attributes the basket file gave the line. */
    public OrderAttributes getAttributes() {
        return m_attributes;
    }

    public BasketOrderCreator getOrderCreator() {
        return m_orderCreator;
    }

    public void setOrderCreator(BasketOrderCreator orderCreator) {
        m_orderCreator = orderCreator;
    }
}
