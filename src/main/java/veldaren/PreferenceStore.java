package veldaren;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Named values, such as the attributes of an item or the state handed to a panel.
 */
public class PreferenceStore
{
    /** A store without values, which cannot take any. */
    public static final PreferenceStore EMPTY = new PreferenceStore(Collections.<String, Object>emptyMap());

    private final Map<String, Object> m_values;

    public PreferenceStore()
    {
        this(new HashMap<String, Object>());
    }

    private PreferenceStore(Map<String, Object> values)
    {
        m_values = values;
    }

    public Object get(String key)
    {
        return m_values.get(key);
    }

    /** The value under the key when it is of the type, else the default. */
    public <T> T get(String key, T defaultValue, Class<T> type)
    {
        Object value = m_values.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    /** The value under the key when it is of the type, else null. */
    public <T> T get(String key, Class<T> type)
    {
        return get(key, null, type);
    }

    /** True when a value is kept under the key. */
    public boolean contains(String key)
    {
        return m_values.containsKey(key);
    }

    public void put(String key, Object value)
    {
        m_values.put(key, value);
    }

    public Object remove(String key)
    {
        return m_values.remove(key);
    }
}
