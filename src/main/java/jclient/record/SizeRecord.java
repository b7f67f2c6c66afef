package jclient.record;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Market data values of a contract by field name: prices, sizes and volume. A field without a
 * value reads as Double.MAX_VALUE, the client's mark for "no value"; sizes and volume are whole
 * numbers, and read as Integer.MAX_VALUE when missing.
 */
public class SizeRecord {
    private final Map<String, Double> m_values = new ConcurrentHashMap<String, Double>();

    /** The value of the field, or Double.MAX_VALUE when the field has none. */
    public double getValue(String field) {
        Double v = m_values.get(field);
        return v != null ? v.doubleValue() : Double.MAX_VALUE;
    }

    public boolean hasValue(String field) {
        double v = getValue(field);
        return v != Double.MAX_VALUE && !Double.isNaN(v);
    }

    /** Stores a field value; Double.MAX_VALUE or NaN clears the field. */
    public void update(String field, double value) {
        if (value == Double.MAX_VALUE || Double.isNaN(value)) {
            m_values.remove(field);
        } else {
            m_values.put(field, value);
        }
    }

    /** Copies all values of the other record into this one. */
    public void copyFrom(SizeRecord other) {
        m_values.clear();
        m_values.putAll(other.m_values);
    }

    public boolean isEmptyRecord() {
        return m_values.isEmpty();
    }

    public double getBidPrice() {
        return getValue("bid");
    }

    public double getAskPrice() {
        return getValue("ask");
    }

    public double getLastPrice() {
        return getValue("last");
    }

    public double getReferencePrice() {
        return getValue("reference");
    }

    public int getBidSize() {
        return sizeValue("bidSize");
    }

    public int getAskSize() {
        return sizeValue("askSize");
    }

    public int getLastSize() {
        return sizeValue("lastSize");
    }

    public int getVolume() {
        return sizeValue("volume");
    }

    /** The size between bid and ask size, or Integer.MAX_VALUE when one of them is missing. */
    public int getMidSize() {
        if (!hasValue("bidSize") || !hasValue("askSize")) {
            return Integer.MAX_VALUE;
        }
        return (getBidSize() + getAskSize()) / 2;
    }

    /** A size field as a whole number; Integer.MAX_VALUE when the field has no value. */
    private int sizeValue(String field) {
        return hasValue(field) ? (int) getValue(field) : Integer.MAX_VALUE;
    }
}
