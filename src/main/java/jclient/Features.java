package jclient;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The switches, permissions and entitlements of the running session. Switches come from the
 * settings and the server; a switch that was never set is off unless the system property
 * "tws.feature.NAME" turns it on. Entitlements come only from the server.
 */
public class Features {
    private final Set<String> m_enabled = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> m_entitlements = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> m_disabled = Collections.synchronizedSet(new HashSet<String>());
    private final Map<String, String> m_preferences = new ConcurrentHashMap<String, String>();

    /** True when the named switch is on. */
    public boolean isEnabled(String name) {
        return m_enabled.contains(name) || Boolean.getBoolean("tws.feature." + name);
    }

    public void setEnabled(String name, boolean enabled) {
        if (enabled) {
            m_enabled.add(name);
            m_disabled.remove(name);
        } else {
            m_enabled.remove(name);
            m_disabled.add(name);
        }
    }

    /** True when the server granted the named entitlement to this session. */
    public boolean isEntitled(String name) {
        return m_entitlements.contains(name);
    }

    /** Replaces the entitlements with the ones the server sent. */
    public void setEntitlements(Set<String> entitlements) {
        synchronized (m_entitlements) {
            m_entitlements.clear();
            m_entitlements.addAll(entitlements);
        }
    }

    public boolean isReadOnly() {
        return isEnabled("ReadOnly");
    }

    public boolean isGateway() {
        return isEnabled("Gateway");
    }

    /** The switch of the given key; the same as {@link #isEnabled(String)}. */
    public boolean isOn(String key) {
        return isEnabled(key);
    }

    public Features getSwitches() {
        return this;
    }

    /** A chart action is accepted unless its switch was turned off. */
    public boolean acceptsUI(Object action) {
        return !m_disabled.contains(String.valueOf(action));
    }

    /** Keeps a preference value under the given key. */
    public void save(String key, String value) {
        m_preferences.put(key, value);
    }

    public boolean hasSubscriptionManager() {
        return isEnabled("SubscriptionManager");
    }

    public boolean allowsModelGrouping() {
        return isEnabled("ModelGrouping");
    }

    public boolean isBenchmarkerEnabled() {
        return isEnabled("Benchmarker");
    }

    public boolean onDemandFAAllocation() {
        return isEnabled("OnDemandFAAllocation");
    }

    public boolean isCachedFutureQuery() {
        return isEnabled("CachedFutureQuery");
    }

    public boolean isCachedStockQuery() {
        return isEnabled("CachedStockQuery");
    }

    public boolean isExchangeRouting() {
        return isEnabled("ExchangeRouting");
    }

    public boolean usesTwoTickColors() {
        return isEnabled("TwoTickColors");
    }

    public boolean allowsPartitionGrouping() {
        return isEnabled("PartitionGrouping");
    }

    public boolean hasContractHeader() {
        return isEnabled("ContractHeader");
    }

    public boolean hasExtraPanel() {
        return isEnabled("ExtraPanel");
    }

    public boolean hasLedPanel() {
        return isEnabled("LedPanel");
    }

    public boolean hidesCashSplit() {
        return isEnabled("CashSplit");
    }

    public boolean isActivityMonitorEnabled() {
        return isEnabled("ActivityMonitor");
    }

    public boolean isBacktestingEnabled() {
        return isEnabled("Backtesting");
    }

    public boolean isCompact() {
        return isEnabled("Compact");
    }

    public boolean isCustomFontEnabled() {
        return isEnabled("CustomFont");
    }

    public boolean isFilteringAllowed() {
        return isEnabled("Filtering");
    }

    public boolean isFlipEnabled() {
        return isEnabled("Flip");
    }

    public boolean isMainWindowMode() {
        return isEnabled("MainWindowMode");
    }

    public boolean isModelMode() {
        return isEnabled("ModelMode");
    }

    public boolean isModelsAllowed() {
        return isEnabled("Models");
    }

    public boolean isOriginSupported() {
        return isEnabled("OriginSupported");
    }

    public boolean isPopupEnabled() {
        return isEnabled("Popup");
    }

    public boolean isPositionTooltipEnabled() {
        return isEnabled("PositionTooltip");
    }

    public boolean isPredefinedWatchlistsEnabled() {
        return isEnabled("PredefinedWatchlists");
    }

    public boolean isReallocationEnabled() {
        return isEnabled("Reallocation");
    }

    public boolean isSharedTemplatesEnabled() {
        return isEnabled("SharedTemplates");
    }

    public boolean isSortingAllowed() {
        return isEnabled("Sorting");
    }

    public boolean isSpreadEnabled() {
        return isEnabled("Spread");
    }

    public boolean isWideOrderLabels() {
        return isEnabled("WideOrderLabels");
    }

    public boolean restrictsGrouping() {
        return isEnabled("Grouping");
    }

    public boolean showsUnreportedTrades() {
        return isEnabled("UnreportedTrades");
    }

    public boolean canExercise() {
        return isEntitled("CanExercise");
    }

    public boolean hasPricePdf() {
        return isEntitled("PricePdf");
    }

    public boolean isAutoInstallEnabled() {
        return isEntitled("AutoInstall");
    }

    public boolean isMarketDataAllowed() {
        return isEntitled("MarketData");
    }

    public boolean isNightlyEntitled() {
        return isEntitled("NightlyEntitled");
    }

    /** The features follow the session's connection: they are told when it connects. */
    public Features getConnectionListener() {
        return this;
    }

    public void onConnected() {
        setEnabled("Connected", true);
    }

    public boolean hasPartAcct() {
        return isEnabled("PartAcct");
    }
}
