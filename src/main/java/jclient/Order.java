package jclient;

import java.util.Observer;

import jibtypes.OrderState;

/**
 * An order of the session.
 */
public interface Order {
    /** True once the order is filled, cancelled or rejected. */
    boolean isDone();

    /** True once the order is filled. */
    boolean isFilled();

    /** The state of the order. */
    OrderState getStatus();

    boolean isBuy();

    boolean isSell();

    /** The kind of the order. */
    int getType();

    int getQuantity();

    /** The limit price; Double.MAX_VALUE when the order has none. */
    double getLimitPrice();

    MarketDataContract getContract();

    /** The details of the contract that the order trades. */
    ContractDetails getContractDetails();

    /** Tells the listener of every change of the order, handing it the order. */
    void addListener(Observer listener);
}
