package feature.fyi.lib.model;

/**
 * Whether the notifications of one kind are delivered.
 */
public class DeliveryItem {
    private final String m_id;
    private final String m_title;
    private final boolean m_enabled;

    public DeliveryItem(String id, String title, boolean enabled) {
        m_id = id;
        m_title = title;
        m_enabled = enabled;
    }

    /** The kind of notification; empty for the default of all kinds. */
    public String getId() {
        return m_id;
    }

    public String getTitle() {
        return m_title;
    }

    public boolean isEnabled() {
        return m_enabled;
    }

    /** The same item, delivered or not. */
    public DeliveryItem withEnabled(boolean enabled) {
        return new DeliveryItem(m_id, m_title, enabled);
    }
}
