package feature.fyi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import feature.common.db.AbstractDatabase;
import feature.common.db.DatabaseChangeEvent;
import feature.common.db.DatabaseListener;
import feature.fyi.lib.FYIContext;
import feature.fyi.lib.communication.ResponseHandler;
import feature.fyi.lib.configuration.Configuration;
import feature.fyi.lib.model.ConfigurationItem;
import feature.fyi.lib.model.ConfigurationListener;
import feature.fyi.lib.model.FyiModel;
import feature.fyi.lib.model.FyiSettingsModel;
import feature.fyi.lib.model.NotificationModel;

import veldaren.ActionDispatcher;
import veldaren.sidecar.SidecarWindow;

/**
 * The FYI service as the client holds it: a subscription for each configuration of the settings
 * model, the notifications, newest first, and the delivery preferences. A request changes them
 * and is acknowledged to its handler with a new request id; the notifiers tell the views.
 */
final class FyiService {
    static boolean flowFlag;

    private static final char PAIR_SEPARATOR = ';';
    private static final char KEY_VALUE_SEPARATOR = '|';
    private static final char ESCAPE = '\\';
    private static final Executor EXECUTOR = new Executor();

    private final DeferredNotifier<Void> m_prefsChanged;
    private final DeferredNotifier<Void> m_subscriptionChanged;
    private final DeferredNotifier<Void> m_configChanged;
    private final DeliveryPrefs m_deliveryPrefs = new DeliveryPrefs();
    private final FyiSettingsModel m_model = new FyiSettingsModel(new DeliveryListener(this));
    private final List<NotificationType> m_subscriptions = new CopyOnWriteArrayList<NotificationType>();
    private final List<NotificationItem> m_notifications = new CopyOnWriteArrayList<NotificationItem>();
    private final Map<String, NotificationModel> m_notificationModels = new HashMap<String, NotificationModel>();
    private final List<DatabaseListener<Notification>> m_notificationListeners = new CopyOnWriteArrayList<DatabaseListener<Notification>>();
    private final List<ConfigurationListener> m_configListeners = new CopyOnWriteArrayList<ConfigurationListener>();
    private final AtomicInteger m_requestIds = new AtomicInteger();
    private FyiSelectionManager m_selectionManager;
    private volatile boolean m_enabled;
    private volatile boolean m_pendingChanges;

    FyiService(DeferredNotifier<Void> prefsChanged, DeferredNotifier<Void> subscriptionChanged, DeferredNotifier<Void> configChanged) {
        m_prefsChanged = prefsChanged;
        m_subscriptionChanged = subscriptionChanged;
        m_configChanged = configChanged;
    }

    /** True once the service is initialized. */
    boolean isEnabled() {
        return m_enabled;
    }

    /**
     * Logs through the application, takes the subscriptions from the settings, and starts
     * mirroring the backtesting templates into their configuration.
     */
    void init(ResponseHandler handler) {
        FYIContext.getInstance().setLogger(new FyiLogger());
        m_enabled = true;
        reloadAll();
        if (m_selectionManager == null) {
            m_selectionManager = new FyiSelectionManager(this, null);
            m_model.requestConfigurations(FyiModel.valueOf("PB"), m_selectionManager);
        }
        handler.onSuccess(m_requestIds.incrementAndGet());
    }

    FyiSettingsModel getModel() {
        return m_model;
    }

    /** Where configuration changes are saved. */
    FyiSettingsModel getConfigurationService() {
        return m_model;
    }

    List<NotificationType> getSubscriptions() {
        return m_subscriptions;
    }

    List<NotificationType> getConfigurations() {
        return m_subscriptions;
    }

    /** The notifications, newest first. */
    List<NotificationItem> getNotifications() {
        List<NotificationItem> result = new ArrayList<NotificationItem>(m_notifications);
        Collections.sort(result, NotificationComparator.DESCENDING);
        return result;
    }

    List<DeliveryPreference> getDeliveryPrefs() {
        return m_deliveryPrefs.list();
    }

    /** True when subscriptions changed since the state was last saved. */
    boolean hasPendingChanges() {
        return m_pendingChanges;
    }

    /** Tells the configuration listeners of the changed configurations. */
    void saveState() {
        if (m_pendingChanges) {
            m_pendingChanges = false;
            for (ConfigurationListener listener : m_configListeners) {
                listener.onConfigurationsChanged(m_model.getConfigurations());
            }
        }
    }

    /**
     * Makes a subscription for each configuration that has none, and drops those whose
     * configuration is gone.
     */
    void reloadAll() {
        List<Configuration> configurations = m_model.getConfigurations();
        for (NotificationType type : m_subscriptions) {
            if (!configurations.contains(type.getConfiguration())) {
                m_subscriptions.remove(type);
            }
        }
        for (Configuration configuration : configurations) {
            if (findSubscription(configuration) == null) {
                String code = configuration.getModel().getCode();
                m_subscriptions.add(new NotificationType(configuration, code, code, code, ""));
            }
        }
        m_subscriptionChanged.fire();
        m_configChanged.fire();
        for (ConfigurationListener listener : m_configListeners) {
            listener.onConfigurationsChanged(configurations);
        }
    }

    private NotificationType findSubscription(Configuration configuration) {
        for (NotificationType type : m_subscriptions) {
            if (type.getConfiguration() == configuration) {
                return type;
            }
        }
        return null;
    }

    /** Tells the notification listeners of every notification again. */
    void refreshNotifications() {
        for (NotificationItem item : getNotifications()) {
            fireNotification(AbstractDatabase.ChangeStateType.UPDATE, item);
        }
    }

    /** Forgets the notifications. */
    void clearCache() {
        List<NotificationItem> removed = new ArrayList<NotificationItem>(m_notifications);
        m_notifications.clear();
        synchronized (m_notificationModels) {
            m_notificationModels.clear();
        }
        for (NotificationItem item : removed) {
            fireNotification(AbstractDatabase.ChangeStateType.DELETE, item);
        }
    }

    private void fireNotification(AbstractDatabase.ChangeStateType type, Notification notification) {
        DatabaseChangeEvent<Notification> event = new DatabaseChangeEvent<Notification>(type, notification, this);
        for (DatabaseListener<Notification> listener : m_notificationListeners) {
            listener.databaseChanged(event);
        }
    }

    void setActiveConfiguration(List<ConfigurationItem> items, ResponseHandler handler) {
        m_model.setActive(items, handler);
        m_pendingChanges = true;
        m_configChanged.fire();
    }

    void addNotificationListener(DatabaseListener<Notification> listener) {
        m_notificationListeners.add(listener);
    }

    void removeNotificationListener(DatabaseListener<Notification> listener) {
        m_notificationListeners.remove(listener);
    }

    void addConfigListener(ConfigurationListener listener) {
        m_configListeners.add(listener);
    }

    void removeConfigListener(ConfigurationListener listener) {
        m_configListeners.remove(listener);
    }

    void markNotificationRead(Notification notification, ResponseHandler handler) {
        NotificationModel model;
        synchronized (m_notificationModels) {
            model = m_notificationModels.get(notification.getKey());
            if (model != null) {
                model = model.asRead();
                m_notificationModels.put(model.getKey(), model);
            }
        }
        if (model == null || !(notification instanceof NotificationItem)) {
            handler.onFailure("Unknown FYI notification " + notification.getKey());
            return;
        }
        ((NotificationItem) notification).setModel(model);
        ((DeferredNotifier<Void>) notification.getChangeEvent()).fire();
        fireNotification(AbstractDatabase.ChangeStateType.UPDATE, notification);
        handler.onSuccess(m_requestIds.incrementAndGet());
    }

    /** Switches the subscription on or off and saves the preferences that the user set. */
    void updateSubscription(Subscription subscription, boolean active, ResponseHandler handler) {
        if (!(subscription instanceof NotificationType)) {
            handler.onFailure("Unknown FYI subscription " + subscription.getName());
            return;
        }
        subscription.getPreferences().putAll(subscription.getOverrides());
        ((NotificationType) subscription).setActive(active);
        m_pendingChanges = true;
        m_subscriptionChanged.fire();
        handler.onSuccess(m_requestIds.incrementAndGet());
    }

    /** The review itself is the user's; the handler marks the subscription reviewed. */
    void markDisclaimerRead(Subscription subscription, ResponseHandler handler) {
        handler.onSuccess(m_requestIds.incrementAndGet());
    }

    static DeferredNotifier<Void> getDeliveryNotifier(FyiService factory) {
        return factory.m_prefsChanged;
    }

    static DeliveryPrefs getDeliveryPrefStore(FyiService factory) {
        return factory.m_deliveryPrefs;
    }

    static char pairSeparator() {
        return PAIR_SEPARATOR;
    }

    static char keyValueSeparator() {
        return KEY_VALUE_SEPARATOR;
    }

    /** The text with a backslash before each separator and backslash. */
    static String escape(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c == PAIR_SEPARATOR || c == KEY_VALUE_SEPARATOR || c == ESCAPE) {
                sb.append(ESCAPE);
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Splits the text at the separators that escape did not escape. With unescape the parts lose
     * their escapes; without, they keep them for a further split.
     */
    static String[] split(String text, char separator, boolean unescape) {
        List<String> parts = new ArrayList<String>();
        StringBuilder part = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ESCAPE && i + 1 < text.length()) {
                if (!unescape) {
                    part.append(c);
                }
                part.append(text.charAt(++i));
            } else if (c == separator) {
                parts.add(part.toString());
                part.setLength(0);
            } else {
                part.append(c);
            }
        }
        parts.add(part.toString());
        return parts.toArray(new String[parts.size()]);
    }

    static Executor getExecutor() {
        return EXECUTOR;
    }

    /**
     * Opens the notification with the key in the FYI sidecar, when one is open, then runs done.
     */
    static void open(String key, Runnable done) {
        SidecarWindow window = AccessMarker.getCurrent();
        if (window instanceof FyiContext) {
            FyiContext context = (FyiContext) window;
            context.setSelectedId(key);
            context.refresh();
            context.setVisible(true);
            context.toFront();
        }
        done.run();
    }

    /**
     * Where FYI popups are shown: the dispatcher of the actions of the popup on screen.
     */
    static final class Executor {
        private volatile ActionDispatcher m_dispatcher;

        /** The dispatcher of the popup on screen, or null when none is. */
        ActionDispatcher getDispatcher() {
            return m_dispatcher;
        }

        void setDispatcher(ActionDispatcher dispatcher) {
            m_dispatcher = dispatcher;
        }
    }

    /**
     * The delivery preferences by id.
     */
    static final class DeliveryPrefs {
        private final Map<String, DeliveryPreference> m_prefs = new HashMap<String, DeliveryPreference>();

        synchronized FyiPanelState find(String id) {
            return m_prefs.get(id);
        }

        synchronized void add(DeliveryPreference prefs) {
            m_prefs.put(prefs.getId(), prefs);
        }

        synchronized List<DeliveryPreference> list() {
            return new ArrayList<DeliveryPreference>(m_prefs.values());
        }
    }
}
