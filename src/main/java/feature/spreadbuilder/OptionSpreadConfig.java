package feature.spreadbuilder;

import java.io.Serializable;

import trader.order.OrderContext;

/**
 * The saved settings of the Spread Builder. They are also the context that the builder's orders
 * are placed in.
 */
public class OptionSpreadConfig implements OrderContext, Serializable {
    private static final long serialVersionUID = 1L;

    public OrderContext getOrderContext() {
        return this;
    }
}
