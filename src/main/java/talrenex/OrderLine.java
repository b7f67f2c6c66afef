package talrenex;

import java.util.Locale;

import norrivio.Attributes;

/**
 * One line of an order as an away trade report lists it: the order's attributes and the
 * quantity allocated from it.
 */
public class OrderLine {
    private final Attributes m_attributes;
    private final int m_allocatedQuantity;

    public OrderLine(Attributes attributes, int allocatedQuantity) {
        m_attributes = attributes != null ? attributes : new Attributes();
        m_allocatedQuantity = allocatedQuantity;
    }

    public Attributes getAttributes() {
        return m_attributes;
    }

    public int getAllocatedQuantity() {
        return m_allocatedQuantity;
    }

    /**
     * The key that account numbers and execution ids are matched by: trimmed, and in upper case
     * unless the case is kept. Null stays null.
     */
    public static String normalizeKey(String key, boolean keepCase) {
        if (key == null) {
            return null;
        }
        String trimmed = key.trim();
        return keepCase ? trimmed : trimmed.toUpperCase(Locale.ROOT);
    }
}
