package feature.fyi;

import java.util.LinkedHashMap;
import java.util.Map;

import feature.fyi.lib.configuration.Configuration;
import feature.fyi.lib.configuration.PropertyBounds;
import feature.fyi.lib.configuration.PropertyType;
import feature.fyi.lib.model.FyiModel;

/**
 * A kind of notification that the user may subscribe to, over its configuration: the
 * configuration's active flag is the subscription, its properties are the preferences. Values
 * that the user sets are kept apart as overrides. Once the user has reviewed its disclaimer, the
 * kind's notifications may pop up.
 */
class NotificationType implements NotifyingSubscription {
    private final Configuration m_configuration;
    private final String m_title;
    private final String m_label;
    private final String m_category;
    private final String m_disclaimerText;
    private final Map<PropertyType, PropertyBounds> m_overrides = new LinkedHashMap<PropertyType, PropertyBounds>();
    private final NotificationTypeNotifier m_changes = new NotificationTypeNotifier();
    private volatile boolean m_popup;

    NotificationType(Configuration configuration, String title, String label, String category, String disclaimerText) {
        m_configuration = configuration;
        m_title = title;
        m_label = label;
        m_category = category;
        m_disclaimerText = disclaimerText;
        m_popup = disclaimerText.isEmpty();
    }

    Configuration getConfiguration() {
        return m_configuration;
    }

    @Override
    public boolean isActive() {
        return m_configuration.isActive();
    }

    void setActive(boolean active) {
        m_configuration.setActive(active);
        m_changes.fire(this);
    }

    /** A mandatory subscription is the one whose configuration the service keeps on. */
    @Override
    public boolean isMandatory() {
        return m_configuration.isMta();
    }

    @Override
    public String getName() {
        return m_configuration.getModel().getCode();
    }

    @Override
    public FyiModel getType() {
        return m_configuration.getModel();
    }

    @Override
    public String getLabel() {
        return m_label;
    }

    @Override
    public Map<PropertyType, PropertyBounds> getPreferences() {
        return m_configuration.getProperties();
    }

    @Override
    public Map<PropertyType, PropertyBounds> getOverrides() {
        return m_overrides;
    }

    @Override
    public String getCategory() {
        return m_category;
    }

    @Override
    public NotificationTypeNotifier getChangeEvent() {
        return m_changes;
    }

    @Override
    public String getTitle() {
        return m_title;
    }

    @Override
    public Configuration getDisclaimer() {
        return m_configuration;
    }

    String getDisclaimerText() {
        return m_disclaimerText;
    }

    boolean isPopup() {
        return m_popup;
    }

    /** Marks the disclaimer reviewed, so that the notifications may pop up. */
    void setPopup(boolean popup) {
        m_popup = popup;
        m_changes.fire(this);
    }

    @Override
    public String toString() {
        return m_title;
    }
}
