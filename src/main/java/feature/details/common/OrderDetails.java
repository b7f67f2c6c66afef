package feature.details.common;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import jclient.OrderModel;

import norrivio.Attribute;

/**
 * The details of the order that a panel shows: the values of its attributes when it was set, so
 * that a later update of the order can be compared with them.
 */
public class OrderDetails {

    private final Map<Class<?>, Object> m_values = new HashMap<>();

    /** Takes the values of the order's attributes as the ones shown. */
    public void setOrder(OrderModel order) {
        m_values.clear();
        for (Attribute<?> attribute : order.getAttributes().getAll()) {
            m_values.put(attribute.getClass(), attribute.value());
        }
    }

    /**
     * Accepts the update when every attribute that the matcher picks still has the value shown;
     * the update's values are then shown. False when one of them changed.
     */
    public boolean update(OrderModel order, AttributeMatcher matcher) {
        for (Attribute<?> attribute : order.getAttributes().getAll()) {
            if (matcher.matches(attribute) && !Objects.equals(m_values.get(attribute.getClass()), attribute.value())) {
                return false;
            }
        }
        setOrder(order);
        return true;
    }
}
