package riskrtp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jalvatra.api.ExtendedAttributeDescriptor;
import jalvatra.api.RiskMeasureITF;

/**
 * The risk measures of one contract in one scenario, as extended attributes.
 */
public class RiskMeasureImpl implements RiskMeasureITF {
    private final Map<ExtendedAttributeDescriptor<?>, Object> m_attributes = new ConcurrentHashMap<ExtendedAttributeDescriptor<?>, Object>();

    /** The attribute's value; null when it is not set. */
    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(ExtendedAttributeDescriptor<T> descriptor) {
        return (T) m_attributes.get(descriptor);
    }

    /** Sets the attribute; null removes it. */
    public <T> void setExtAttrByEAD(ExtendedAttributeDescriptor<T> descriptor, T value) {
        if (value == null) {
            m_attributes.remove(descriptor);
        } else {
            m_attributes.put(descriptor, value);
        }
    }
}
