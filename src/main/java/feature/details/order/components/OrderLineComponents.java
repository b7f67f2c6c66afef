package feature.details.order.components;

import jclient.Quote;

/**
 * Finds the component that writes the one-line details of an order.
 */
public final class OrderLineComponents {

    private static final OrderLineComponents INSTANCE = new OrderLineComponents();

    public static OrderLineComponents getInstance() {
        return INSTANCE;
    }

    private OrderLineComponents() {
    }

    public OrderLineComponent forQuote(Quote order) {
        return order.isComboOrder() ? OrderLineComponent.COMBO : OrderLineComponent.ORDER;
    }
}
