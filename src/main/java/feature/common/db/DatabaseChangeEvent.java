package feature.common.db;

import java.util.HashMap;
import java.util.Map;

/**
 * One change of a database: its kind, the item and the object that made it.
 *
 * @param <T> the type of the items
 */
public class DatabaseChangeEvent<T> {
    private final AbstractDatabase.ChangeStateType m_type;
    private final T m_item;
    private final Object m_source;
    private final Map<String, Object> m_properties = new HashMap<String, Object>();

    /**
     * @param source the object that made the change, null if not known
     */
    public DatabaseChangeEvent(AbstractDatabase.ChangeStateType type, T item, Object source) {
        m_type = type;
        m_item = item;
        m_source = source;
    }

    public AbstractDatabase.ChangeStateType getType() {
        return m_type;
    }

    public AbstractDatabase.ChangeStateType getChangeType() {
        return getType();
    }

    public T getItem() {
        return m_item;
    }

    public T getValue() {
        return getItem();
    }

    public Object getSource() {
        return m_source;
    }

    /**
     * @return true if the object made the change
     */
    public boolean isSource(Object object) {
        return m_source != null && m_source == object;
    }

    /**
     * @return true if one of the objects made the change
     */
    public boolean isOriginatedBy(Object... objects) {
        for (Object object : objects) {
            if (isSource(object)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return a detail of the change that the source added, null if it added none under the name
     */
    public Object getProperty(String name) {
        return m_properties.get(name);
    }

    public void setProperty(String name, Object value) {
        m_properties.put(name, value);
    }

    @Override
    public String toString() {
        return "DatabaseChangeEvent[" + m_type + ", " + m_item + "]";
    }
}
