package pelbetec.order;

import jclient.OrderCreator;

/**
 * An action that creates orders from the terms of its order creator.
 */
public interface OrderAction {

    /**
     * @return the terms of the orders the action creates
     */
    OrderCreator getOrderCreator();

    /**
     * @return true if the other action creates the same kind of order as this one
     */
    boolean isSameAs(OrderAction other);
}
