package feature.fyi.lib.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import feature.fyi.lib.communication.DeliveryHandler;
import feature.fyi.lib.communication.ResponseCallback;
import feature.fyi.lib.communication.ResponseHandler;
import feature.fyi.lib.configuration.Configuration;
import feature.fyi.lib.configuration.ConfigurationCallback;

/**
 * The FYI settings: the configuration of each kind and the delivery preferences. A change is kept
 * here and acknowledged with a new request id to the handler that asked for it; the delivery
 * preferences, after each change, go to the delivery handler.
 */
public class FyiSettingsModel {
    private final List<Configuration> m_configurations = new CopyOnWriteArrayList<Configuration>();
    private final Map<String, DeliveryItem> m_delivery = new LinkedHashMap<String, DeliveryItem>();
    private boolean m_deliveryDefault = true;
    private final DeliveryHandler m_deliveryHandler;
    private final AtomicInteger m_requestIds = new AtomicInteger();

    public FyiSettingsModel(DeliveryHandler deliveryHandler) {
        m_deliveryHandler = deliveryHandler;
    }

    /** The number of active configurations. */
    public int getActiveCount() {
        int count = 0;
        for (Configuration configuration : m_configurations) {
            if (configuration.isActive()) {
                count++;
            }
        }
        return count;
    }

    public List<Configuration> getConfigurations() {
        return m_configurations;
    }

    /**
     * Keeps the preference; an item with the empty id is the default of all kinds.
     */
    public void addOrUpdateDeliveryPrefs(DeliveryItem item, ResponseHandler handler) {
        DeliveryUpdate update;
        synchronized (m_delivery) {
            if (item.getId().isEmpty()) {
                m_deliveryDefault = item.isEnabled();
            } else {
                m_delivery.put(item.getId(), item);
            }
            update = new DeliveryUpdate(m_deliveryDefault, new ArrayList<DeliveryItem>(m_delivery.values()));
        }
        m_deliveryHandler.onDelivery(update);
        handler.onSuccess(m_requestIds.incrementAndGet());
    }

    /** Sets each listed kind's configuration active or not. */
    public void setActive(List<ConfigurationItem> items, ResponseHandler handler) {
        for (ConfigurationItem item : items) {
            Configuration configuration = Configuration.findByDescriptor(item.getModel(), m_configurations);
            if (configuration == null) {
                handler.onFailure("No FYI configuration " + item.getModel());
                return;
            }
            configuration.setActive(item.isActive());
        }
        handler.onSuccess(m_requestIds.incrementAndGet());
    }

    /**
     * Answers with copies of the configurations of the kind, so that the caller's changes stay
     * its own until it saves them.
     */
    public void requestConfigurations(FyiModel model, ConfigurationCallback callback) {
        int requestId = m_requestIds.incrementAndGet();
        callback.onAcknowledged(requestId);
        List<Configuration> result = new ArrayList<Configuration>();
        for (Configuration configuration : m_configurations) {
            if (model.equals(configuration.getModel())) {
                result.add(configuration.clone());
            }
        }
        callback.onConfigurationsReceived(requestId, result);
    }

    /** Saves the property value into the configuration of the update's kind. */
    public void save(ConfigurationUpdate update, ResponseCallback callback) {
        Configuration configuration = Configuration.findByDescriptor(update.getConfiguration().getModel(), m_configurations);
        if (configuration == null) {
            callback.onSaveFailed("No FYI configuration " + update.getConfiguration().getModel());
            return;
        }
        configuration.getProperties().put(update.getProperty(), update.getValue());
        callback.onSaved(m_requestIds.incrementAndGet());
    }
}
