package scanner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The scanner parameter values chosen last, by parameter name, so that new scanners start with
 * them.
 */
public class ParameterStore {
    private final Map<String, String> m_values = new ConcurrentHashMap<String, String>();

    public String get(String name) {
        return m_values.get(name);
    }

    public void put(String name, String value) {
        if (value == null) {
            m_values.remove(name);
        } else {
            m_values.put(name, value);
        }
    }
}
