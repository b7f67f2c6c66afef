package talrenex;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A change that the user made to the fields of a trade, such as its quantity, kept by field name.
 */
public class TradeEdit {
    private final TradeKey m_key;
    private final Map<String, String> m_values = new LinkedHashMap<String, String>();

    public TradeEdit(TradeKey key) {
        m_key = key;
    }

    /** Sets the new value of the field. */
    public void set(String field, String value) {
        m_values.put(field, value);
    }

    @Override
    public String toString() {
        return m_key + " " + m_values;
    }
}
