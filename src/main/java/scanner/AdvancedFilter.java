package scanner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jutils.ErrorLog;

/**
 * The filter part of a scan query: the value of each filter field, by the field's key. Empty
 * values are not kept.
 */
public class AdvancedFilter {
    private LinkedHashMap<String, String> m_values = new LinkedHashMap<String, String>();

    /**
     * True when both are null or hold the same values.
     */
    public static boolean isEqual(AdvancedFilter a, AdvancedFilter b) {
        return a == null ? b == null : a.matches(b);
    }

    public String getValue(String key) {
        return key == null ? null : m_values.get(key);
    }

    public String get(String key) {
        return getValue(key);
    }

    public String getParam(String key) {
        return getValue(key);
    }

    public String getFilterValue(String key) {
        return getValue(key);
    }

    /**
     * The value of the key, as it goes into the query text.
     */
    public String resolveValue(String key) {
        return ErrorLog.nullToEmpty(getValue(key));
    }

    /**
     * The value of the key as shown to the user: several values separated by commas.
     */
    public String format(String key) {
        String value = getValue(key);
        return value == null ? "" : value.replace("|", ", ");
    }

    /**
     * Sets the value of the key; a null or empty value removes it.
     *
     * @return true if the filter changed
     */
    public boolean putValue(String key, String value) {
        if (key == null) {
            return false;
        }
        if (value == null || value.isEmpty()) {
            return m_values.remove(key) != null;
        }
        return !value.equals(m_values.put(key, value));
    }

    public void put(String key, String value) {
        putValue(key, value);
    }

    public void setValue(String key, String value) {
        putValue(key, value);
    }

    public void setParam(String key, String value) {
        putValue(key, value);
    }

    public void setFilterValue(String key, String value) {
        putValue(key, value);
    }

    public void removeValue(String key) {
        putValue(key, null);
    }

    public void remove(String key) {
        putValue(key, null);
    }

    public boolean isEmpty() {
        return m_values.isEmpty();
    }

    /**
     * True when a value holds nothing but blanks, which no filter field takes.
     */
    public boolean isInvalid() {
        for (String value : m_values.values()) {
            if (value.trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The keys that have a value, in the order they were set.
     */
    public Set<String> getKeys() {
        return m_values.keySet();
    }

    /**
     * True when one of the keys has a value.
     */
    public boolean accepts(List<String> keys) {
        for (String key : keys) {
            if (ErrorLog.isNotEmpty(getValue(key))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes over all values of the other filter, dropping its own.
     */
    public void copyFrom(AdvancedFilter other) {
        m_values.clear();
        if (other != null) {
            m_values.putAll(other.m_values);
        }
    }

    public AdvancedFilter copy() {
        AdvancedFilter copy = new AdvancedFilter();
        copy.copyFrom(this);
        return copy;
    }

    /**
     * Adds the values of the query part; a value set here is replaced.
     */
    public void add(Filter filter) {
        if (filter != null) {
            for (String key : filter.getFilter().getKeys()) {
                putValue(key, filter.getFilter().getValue(key));
            }
        }
    }

    /**
     * The keys whose values differ between this filter and the other.
     */
    public List<String> getChangedFilterIds(AdvancedFilter other) {
        Set<String> keys = new LinkedHashSet<String>(m_values.keySet());
        if (other != null) {
            keys.addAll(other.m_values.keySet());
        }
        List<String> changed = new ArrayList<String>();
        for (String key : keys) {
            if (!ErrorLog.areEqual(getValue(key), other == null ? null : other.getValue(key))) {
                changed.add(key);
            }
        }
        return changed;
    }

    /**
     * True when the other object is a filter with the same values.
     */
    public boolean matches(Object other) {
        return other instanceof AdvancedFilter && m_values.equals(((AdvancedFilter) other).m_values);
    }

    @Override
    public boolean equals(Object other) {
        return matches(other);
    }

    @Override
    public int hashCode() {
        return m_values.hashCode();
    }

    /**
     * The filter as it goes into a scan request: key=value pairs separated by semicolons.
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : m_values.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append(';');
        }
        return text.toString();
    }
}
