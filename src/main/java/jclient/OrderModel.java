package jclient;

import java.util.Observable;
import java.util.Observer;

import jfix.FixOrderState;
import jfix.OrderSide;
import jibtypes.OrderState;
import norrivio.Attributes;
import trader.order.proc.CloningType;

/**
 * One order as a window edits it. Observers hear of every change of the order. A model made by
 * cloning owns its copy of the order and disposes it with itself.
 */
public class OrderModel extends Observable implements Observer {
    private final Quote m_order;
    private final boolean m_copy;

    public OrderModel(Quote order) {
        this(order, false);
    }

    /** A model of a new order with the terms of the other model's order. */
    public OrderModel(OrderModel other, CloningType type) {
        this(new Quote(other.m_order), true);
        if (type == CloningType.REVERSE) {
            m_order.setSide(OrderSide.opposite(other.m_order.getSide()));
        }
    }

    private OrderModel(Quote order, boolean copy) {
        m_order = order;
        m_copy = copy;
        order.addObserver(this);
    }

    public static boolean isNull(OrderModel model) {
        return model == null || Quote.isNull(model.m_order);
    }

    public Quote getOrder() {
        return m_order;
    }

    public MarketDataContract getContract() {
        return m_order.getContract();
    }

    public Attributes getAttributes() {
        return m_order.getAttributes();
    }

    public FixOrderState getState() {
        return m_order.getFixState();
    }

    /** True once the order was sent: it works at the exchange or waits for the server. */
    public boolean isSubmitted() {
        return OrderState.isSubmitted(m_order.getState()) || m_order.getFixState() == FixOrderState.P
                || m_order.getFixState() == FixOrderState.SUBMITTED;
    }

    @Override
    public void update(Observable order, Object change) {
        setChanged();
        notifyObservers(change);
    }

    /** Stops following the order; a copy is disposed with the model. */
    public void dispose() {
        m_order.deleteObserver(this);
        deleteObservers();
        if (m_copy) {
            m_order.dispose();
        }
    }
}
