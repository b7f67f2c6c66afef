/*
 * Facade over a FyiService delegate. It owns four deferred notifiers and hands three of them to
 * the delegate at construction. It forwards queries and commands to the delegate. Each
 * server-bound command gets a RequestCallback or DisclaimerReadHandler named after the operation,
 * so failures are logged and published on the messages notifier. Callers normally get the instance
 * registered under "FYIMgr", falling back to INSTANCE; create() builds and initializes a separate
 * instance.
 */
package feature.fyi;

import java.util.List;

import javax.naming.NameNotFoundException;

import feature.common.db.DatabaseListener;
import feature.fyi.lib.communication.ResponseHandler;
import feature.fyi.lib.model.ConfigurationItem;
import feature.fyi.lib.model.ConfigurationListener;
import feature.fyi.lib.model.FyiSettingsModel;
import iserver.ServerSettings;
import jclient.AppContext;
import trader.common.factory.ManagedService;

import jutils.ErrorLog;

/**
 * Central coordination point for the FYI feature.
 */
public final class FyiManager implements ManagedService {

    private static final String LOOKUP_NAME = "FYIMgr";
    /**
     * Fallback returned by lookup when the registry has no entry; constructing it does not call
     * initialize.
     */
    public static final FyiManager INSTANCE = new FyiManager();

    private final DeferredNotifier<Void> prefsChanged        = new DeferredNotifier<Void>();
    private final DeferredNotifier<Void> subscriptionChanged = new DeferredNotifier<Void>();
    private final DeferredNotifier<Void> configChanged       = new DeferredNotifier<Void>();
    /**
     * Not given to the delegate; RequestCallback.onFailure fires the failure text here through
     * getMessages(manager).
     */
    private final DeferredNotifier<String> messages          = new DeferredNotifier<String>();

    /**
     * Built once per manager, so each manager has its own delegate wired to its own notifiers.
     */
    private final FyiService delegate = new FyiService(prefsChanged, subscriptionChanged, configChanged);

    public int countActive() {
        return getModel().getActiveCount();
    }

    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    public DeferredNotifier<Void> getPrefsChanged() {
        return prefsChanged;
    }

    public DeferredNotifier<Void> getSubscriptionChanged() {
        return subscriptionChanged;
    }

    public DeferredNotifier<Void> getConfigChanged() {
        return configChanged;
    }

    public DeferredNotifier<String> getMessages() {
        return messages;
    }

    public List<? extends Subscription> getSubscriptions() {
        return delegate.getSubscriptions();
    }

    public List<? extends Notification> getNotifications() {
        return delegate.getNotifications();
    }

    public List<DeliveryPreference> getDeliveryPrefs() {
        return delegate.getDeliveryPrefs();
    }

    public List<NotificationType> getConfigurations() {
        return delegate.getConfigurations();
    }

    protected void initialize() {
        // In limited mode the method returns before init, so the delegate receives no init
        // request.
        if (ServerSettings.getInstance().isLimitedMode()) {
            return;
        }

        delegate.init(createRequest("init"));
    }

    public FyiSettingsModel getModel() {
        return delegate.getModel();
    }

    public boolean hasPendingChanges() {
        return delegate.hasPendingChanges();
    }

    public void reloadAll() {
        delegate.reloadAll();
    }

    public void refreshNotifications() {
        delegate.refreshNotifications();
    }

    public void clearCache() {
        delegate.clearCache();
    }

    public void saveState() {
        delegate.saveState();
    }

    public static FyiManager create() {
        FyiManager manager = new FyiManager();
        manager.initialize();
        return manager;
    }

    public static FyiManager getInstance() {
        return lookup(AppContext.getCurrent());
    }

    /**
     * A missing registry name is logged and answered with INSTANCE instead of being thrown to the
     * caller.
     */
    public static FyiManager lookup(AppContext context) {
        try {
            return (FyiManager) context.getRegistry().lookup(LOOKUP_NAME);
        } catch (NameNotFoundException exception) {
            ErrorLog.logException("FYIMgr was not resolved", exception);
            return INSTANCE;
        }
    }

    private FyiManager() {
    }

    /**
     * Each call makes a new callback whose label appears in the success and failure log lines.
     */
    protected ResponseHandler createRequest(String message) {
        return new RequestCallback(this, message);
    }

    public void addOrUpdateDeliveryPrefs(FyiPanelState state, boolean enabled) {
        // The state must be a DeliveryPreference; any other FyiPanelState throws ClassCastException.
        getModel().addOrUpdateDeliveryPrefs(((DeliveryPreference) state).toPreference(enabled), createRequest("addOrUpdateDeliveryPrefs"));
    }

    public void setActiveConfiguration(List<ConfigurationItem> prefs) {
        delegate.setActiveConfiguration(prefs, createRequest("addOrUpdateActiveConfiguration"));
    }

    /**
     * Static accessor that lets RequestCallback reach the private notifier.
     */
    static DeferredNotifier<String> getMessages(FyiManager manager) {
        return manager.messages;
    }

    public void addNotificationListener(DatabaseListener<Notification> l) {
        delegate.addNotificationListener(l);
    }

    public void removeNotificationListener(DatabaseListener<Notification> l) {
        delegate.removeNotificationListener(l);
    }

    public void addConfigListener(ConfigurationListener l) {
        delegate.addConfigListener(l);
    }

    public void removeConfigListener(ConfigurationListener l) {
        delegate.removeConfigListener(l);
    }

    public void markNotificationRead(Notification notification) {
        delegate.markNotificationRead(notification, new RequestCallback(this, "notificationRead"));
    }

    public void updateSubscription(Subscription subscription, boolean value) {
        delegate.updateSubscription(subscription, value, createRequest("updateSubscription"));
    }

    public void markDisclaimerRead(Subscription subscription) {
        // The subscription is cast to NotifyingSubscription, so any other Subscription type throws
        // ClassCastException here.
        delegate.markDisclaimerRead(subscription, new DisclaimerReadHandler(this, "disclaimerRead", (NotifyingSubscription) subscription));
    }
}
