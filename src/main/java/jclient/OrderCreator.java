package jclient;

import jfa.allocations.AllocationParams;
import jfix.AllocationAccount;
import jfix.FixCrossType;
import jibtypes.OrderState;
import norrivio.attribs.blotter.OmsCrossType;
import trader.order.OrderSource;

/**
 * The terms of an order that is still to be created: where it comes from, side, quantity,
 * price type, account and allocation, its state and how it is submitted. {@link #createOrder}
 * makes the order for a contract.
 */
public class OrderCreator implements Cloneable {
    private final OrderSource m_source;
    private final OrderConfig m_config = new OrderConfig();
    private OrderAttributes m_attributes = new OrderAttributes();
    private volatile PriceType m_priceType = PriceType.DEFAULT;
    private volatile PriceType m_secondaryPriceType = PriceType.DEFAULT;
    private volatile SlbPrefPrice m_slbPrefPrice;
    private volatile AllocationParams m_allocationParams;
    private volatile AllocationAccount m_account;
    private volatile OrderState m_state;
    private volatile FixCrossType m_crossType;
    private volatile double m_quantity;
    private volatile double m_limitPrice = Double.MAX_VALUE;
    private volatile double m_offset = Double.MAX_VALUE;
    private volatile int m_totalSize;
    private volatile int m_basketOrderId;
    private volatile char m_side = ' ';
    private volatile char m_purpose = '0';
    private volatile char m_action;
    private volatile char m_code;
    private volatile boolean m_transmit = true;
    private volatile boolean m_hidden;
    private volatile boolean m_autoSubmit = true;
    private volatile boolean m_preview;
    private volatile boolean m_readOnly;

    public OrderCreator(OrderSource source) {
        m_source = source;
    }

    /** A copy with its own attributes, so that changes to the copy leave this one alone. */
    @Override
    public OrderCreator clone() {
        try {
            OrderCreator copy = (OrderCreator) super.clone();
            OrderAttributes a = new OrderAttributes();
            a.setComment(m_attributes.getComment());
            a.setOrderId(m_attributes.getOrderId());
            copy.m_attributes = a;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates the order for the contract with these terms. */
    public Quote createOrder(MarketDataContract contract) {
        Quote q = new Quote(contract, m_source);
        if (m_side != ' ') {
            q.setSide(m_side);
        }
        q.setQuantity(getOrderSize());
        if (m_limitPrice != Double.MAX_VALUE) {
            q.setPrice(m_limitPrice);
        }
        if (m_offset != Double.MAX_VALUE) {
            q.setOffset(m_offset);
        }
        if (m_state != null) {
            q.setState(m_state);
        }
        q.setAllocation(m_account, m_allocationParams);
        if (m_crossType != null) {
            OmsCrossType.INSTANCE.set(q, m_crossType);
        }
        return q;
    }

    /** The size of the order to create; subclasses size it themselves. */
    protected int getOrderSize() {
        return (int) m_quantity;
    }

    /** The cross type of the orders to create; null makes no cross. */
    public void setCrossType(FixCrossType type) {
        m_crossType = type;
    }

    public OrderSource getSource() {
        return m_source;
    }

    public OrderAttributes getAttributes() {
        return m_attributes;
    }

    public OrderAttributes getOrderAttributes() {
        return m_attributes;
    }

    public OrderAttributes getDetails() {
        return m_attributes;
    }

    public OrderAttributes getOrderExtras() {
        return m_attributes;
    }

    public PriceType getPriceType() {
        return m_priceType;
    }

    public void setPriceType(PriceType type) {
        m_priceType = type;
    }

    /** The limit price of the orders to create; Double.MAX_VALUE leaves it unset. */
    public void setLimitPrice(double price) {
        m_limitPrice = price;
    }

    /** The offset of the orders to create, such as the rebate offset of a stock loan. */
    public void setOffset(double offset) {
        m_offset = offset;
    }

    /** The price type of the second price of the order, such as the stop of a stop limit. */
    public void setSecondaryPriceType(PriceType type) {
        m_secondaryPriceType = type;
    }

    /** The price that a stock loan order prefers; null until it is chosen. */
    public SlbPrefPrice getSlbPrefPrice() {
        return m_slbPrefPrice;
    }

    public void setSlbPrefPrice(SlbPrefPrice price) {
        m_slbPrefPrice = price;
    }

    public void setAllocationParams(AllocationParams params) {
        m_allocationParams = params;
    }

    public AllocationAccount getAccount() {
        return m_account;
    }

    public void setAccount(AllocationAccount account) {
        m_account = account;
    }

    public double getQuantity() {
        return m_quantity;
    }

    public void setQuantity(double quantity) {
        m_quantity = quantity;
    }

    public int getTotalSize() {
        return m_totalSize;
    }

    public void setTotalSize(int size) {
        m_totalSize = size;
    }

    public void setBasketOrderId(int id) {
        m_basketOrderId = id;
    }

    public char getSide() {
        return m_side;
    }

    public void setSide(char side) {
        m_side = side;
    }

    public char getPurpose() {
        return m_purpose;
    }

    public void setPurpose(char purpose) {
        m_purpose = purpose;
    }

    public void setAction(char action) {
        m_action = action;
    }

    public void setCode(char code) {
        m_code = code;
    }

    public void setState(OrderState state) {
        m_state = state;
    }

    public void setOrderState(OrderState state) {
        m_state = state;
    }

    public void setTransmit(boolean transmit) {
        m_transmit = transmit;
    }

    public void setHidden(boolean hidden) {
        m_hidden = hidden;
    }

    public boolean isAutoSubmit() {
        return m_autoSubmit;
    }

    public void setAutoSubmit(boolean autoSubmit) {
        m_autoSubmit = autoSubmit;
    }

    public void setPreview(boolean preview) {
        m_preview = preview;
    }

    public void setReadOnly(boolean readOnly) {
        m_readOnly = readOnly;
    }

    public OrderConfig getConfig() {
        return m_config;
    }
}
