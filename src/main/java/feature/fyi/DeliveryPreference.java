package feature.fyi;

import jutils.ChangeHandler;
import jutils.ListenerList;

import feature.fyi.lib.model.DeliveryItem;

/**
 * The delivery preference of one kind of notification, or with the empty id the default of all
 * kinds, as the settings show it.
 */
final class DeliveryPreference implements FyiPanelState {
    private final ListenerList<Void> m_action = new ListenerList<Void>();
    private DeliveryItem m_item;

    DeliveryPreference(DeliveryItem item) {
        m_item = item;
    }

    /** The id that a preference is stored under. */
    static String keyOf(DeliveryItem item) {
        return item.getId();
    }

    String getId() {
        return keyOf(m_item);
    }

    /** Takes the new preference and tells the listeners. */
    @SuppressWarnings("unchecked")
    void update(DeliveryItem item) {
        m_item = item;
        for (Object listener : m_action) {
            ((ChangeHandler<Void>) listener).onChange(null);
        }
    }

    /** The preference to save, delivered or not. */
    DeliveryItem toPreference(boolean enabled) {
        return m_item.withEnabled(enabled);
    }

    @Override
    public String getTitle() {
        return m_item.getTitle();
    }

    @Override
    public boolean isVisible() {
        return m_item.getId().isEmpty();
    }

    @Override
    public boolean isEnabled() {
        return m_item.isEnabled();
    }

    @Override
    public ListenerList<Void> getAction() {
        return m_action;
    }
}
