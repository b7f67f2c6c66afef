package jclient;

import norrivio.attribs.slb.SLBOrderTypeEnum;

/** The attributes an order is created with: comment, order ids, profile and references. */
public class OrderAttributes {
    private volatile String m_comment;
    private volatile long m_orderId;
    private volatile Object m_profile;
    private volatile String m_referenceLabel;
    private volatile Object m_reference;
    private volatile String m_execId;
    private volatile String m_orderNumber;
    private volatile String m_loanType;
    private volatile SLBOrderTypeEnum m_slbOrderType = SLBOrderTypeEnum.NEW;
    private volatile double m_basketValue = Double.MAX_VALUE;
    private volatile int m_basketOrderId = Integer.MAX_VALUE;

    public void setComment(String comment) {
        m_comment = comment;
    }

    public String getComment() {
        return m_comment;
    }

    public void setOrderId(long orderId) {
        m_orderId = orderId;
    }

    public long getOrderId() {
        return m_orderId;
    }

    public void setProfile(Object profile) {
        m_profile = profile;
    }

    public void setReferenceLabel(String label) {
        m_referenceLabel = label;
    }

    public void setReference(Object reference) {
        m_reference = reference;
    }

    public void setExecId(String execId) {
        m_execId = execId;
    }

    /** The number of the order that the execution of this one belongs to. */
    public void setOrderNumber(String orderNumber) {
        m_orderNumber = orderNumber;
    }

    /** The kind of stock loan that the order asks for. */
    public void setLoanType(String loanType) {
        m_loanType = loanType;
    }

    /** Whether a lending order is new or reprices one. */
    public SLBOrderTypeEnum getSlbOrderType() {
        return m_slbOrderType;
    }

    /** The value that a basket file gave the order, Double.MAX_VALUE when it gave none. */
    public double getBasketValue() {
        return m_basketValue;
    }

    /** The id of the basket order that the order belongs to, Integer.MAX_VALUE when none. */
    public int getBasketOrderId() {
        return m_basketOrderId;
    }
}
