package jclient;

/** The attributes an order is created with: comment, order ids, profile and references. */
public class OrderAttributes {
    private volatile String m_comment;
    private volatile long m_orderId;
    private volatile Object m_profile;
    private volatile String m_referenceLabel;
    private volatile Object m_reference;
    private volatile String m_execId;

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
}
