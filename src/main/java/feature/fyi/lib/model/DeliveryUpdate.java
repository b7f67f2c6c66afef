package feature.fyi.lib.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The delivery preferences: the default and those of single kinds.
 */
public class DeliveryUpdate {
    private final boolean m_defaults;
    private final List<DeliveryItem> m_items;

    public DeliveryUpdate(boolean defaults, List<DeliveryItem> items) {
        m_defaults = defaults;
        m_items = new ArrayList<DeliveryItem>(items);
    }

    /** Whether notifications without a preference of their own are delivered. */
    public boolean getDefaults() {
        return m_defaults;
    }

    public List<DeliveryItem> getItems() {
        return m_items;
    }
}
