package jclient;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.allocation.AllocationHandler;
import app.allocation.IBrokerAllocationHandler;
import feature.configupload.UploadSettings;
import feature.pb.ui.tile_composition.StrategyCompositionSettings;
import feature.selector.FeatureKey;
import feature.selector.FeatureSelectorListener;
import feature.selector.SelectionCallback;
import feature.selector.SelectorFeature;
import feature.tabs.TabManager;
import generictick.TickerFeature;
import jfix.Permissions;
import trader.common.ActionKeys;

/**
 * The switches, permissions and entitlements of the running session. Switches come from the
 * settings and the server; a switch that was never set is off. Entitlements come only from the
 * server.
 */
public class Features extends AbstractSet<String> implements Permissions {
    private final Map<FeatureSelectorListener, SelectionCallback> m_listeners = new ConcurrentHashMap<FeatureSelectorListener, SelectionCallback>();
    private final Set<String> m_enabled = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> m_entitlements = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> m_disabled = Collections.synchronizedSet(new HashSet<String>());
    private final Map<String, String> m_preferences = new ConcurrentHashMap<String, String>();
    private final LayoutPreferences m_layouts = new LayoutPreferences();
    private volatile TabManager m_tabManager;
    private AllocationHandler<?> m_faAllocationController;

    /** The names of the switches that are on. */
    @Override
    public Iterator<String> iterator() {
        synchronized (m_enabled) {
            return new ArrayList<String>(m_enabled).iterator();
        }
    }

    @Override
    public int size() {
        return m_enabled.size();
    }

    /** True once the session has any switch on. */
    public boolean isEnabled() {
        return !m_enabled.isEmpty();
    }

    /** Whether the session's features are available: true once any switch is on. */
    public boolean isAvailable() {
        return isEnabled();
    }

    /** True when the named switch is on. */
    public boolean isEnabled(String name) {
        return m_enabled.contains(name);
    }

    /** The switches by name. */
    public Features getFlags() {
        return this;
    }

    /** The named switch, whether it was ever set or not. */
    public Switch get(String name) {
        return new Switch(name);
    }

    /** One switch of the session, read when asked. */
    public class Switch {
        private final String m_name;

        Switch(String name) {
            m_name = name;
        }

        public boolean isEnabled() {
            return Features.this.isEnabled(m_name);
        }

        public boolean isDisabled() {
            return !isEnabled();
        }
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

    /** True when the switch of the feature key is on. */
    public boolean isEnabled(FeatureKey key) {
        return isEnabled(key.getId());
    }

    public void setEnabled(FeatureKey key, boolean enabled) {
        setEnabled(key.getId(), enabled);
    }

    /** True when the session may send cross orders. */
    public boolean canCross() {
        return isEntitled("CrossOrders");
    }

    /** The cross entry needs the same entitlement as cross orders. */
    public boolean allowsCrossEntry() {
        return canCross();
    }

    /** The tools submenu of a ticker popup needs the server's entitlement. */
    public boolean allowsToolsMenu() {
        return isEntitled("ToolsMenu");
    }

    /** Entering the designated market maker's guideline needs the server's entitlement. */
    public boolean allowsDmmGuideline() {
        return isEntitled("DmmGuideline");
    }

    /** True when the server granted the named entitlement to this session. */
    public boolean isEntitled(String name) {
        return m_entitlements.contains(name);
    }

    /** True when the server granted the named permission for orders of the asset type, as TYPE.NAME. */
    public boolean has(jfix.AssetType type, String name) {
        return isEntitled(type + "." + name);
    }

    /** Whether the session allows the account to act: it is not read-only. */
    public boolean isAllowed() {
        return !isReadOnly();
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

    /** The preference kept under the key, or null. */
    public String getPreference(String key) {
        return m_preferences.get(key);
    }

    private int getIntPreference(String key, int defaultValue) {
        String value = m_preferences.get(key);
        try {
            return value != null ? Integer.parseInt(value.trim()) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The instruments that the user shows in a tick size of their own. */
    public TickSizes getTickSizes() {
        return new TickSizes(getPreference("CustomTickSizes"));
    }

    /** Keeps a preference value under the given key. */
    public void save(String key, String value) {
        m_preferences.put(key, value);
    }

    /** The user's layout preferences. */
    public LayoutPreferences layouts() {
        return m_layouts;
    }

    /** The user's choices for composition tiles. */
    public StrategyCompositionSettings strategyComposition() {
        return new StrategyCompositionSettings(this);
    }

    /** The user's weight type for composition tiles: the same choices as strategyComposition. */
    public StrategyCompositionSettings getWeightConfig() {
        return strategyComposition();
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

    /** The handler of the on-demand advisor allocations of the session, made on first use. */
    public synchronized AllocationHandler<?> onDemandFAAllocationController() {
        if (m_faAllocationController == null) {
            m_faAllocationController = new IBrokerAllocationHandler();
        }
        return m_faAllocationController;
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

    /** Whether the base currency of each account is checked before its investment is saved or sent. */
    public boolean isBaseCurrencyCheckEnabled() {
        return isEnabled("BaseCurrencyCheck");
    }

    public boolean isRebalanceModelEnabled() {
        return isEnabled("RebalanceModel");
    }

    public boolean isBacktestingEnabled() {
        return isEnabled("Backtesting");
    }

    /** Whether the activity monitor's pages show their side panel. */
    public boolean isSidePanelEnabled() {
        return isEnabled("SidePanel");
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

    /** Whether the user may roll positions into later expiries. */
    public boolean canRoll() {
        return isEntitled("CanRoll");
    }

    public boolean hasPricePdf() {
        return isEntitled("PricePdf");
    }

    @Override
    public boolean isPricePdfAllowed() {
        return hasPricePdf();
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

    // ---- permissions ------------------------------------------------------------------------

    /** True while the session holds the permission that restricted values need. */
    public boolean isGranted() {
        return isEntitled("Permission");
    }

    /** Trading actions are allowed unless the session is read-only. */
    public boolean allowsTradingAction() {
        return !isReadOnly();
    }

    /** True when the server entitles the session to one of the features, or names none. */
    public boolean isAllowed(SelectorFeature[] features) {
        if (features == null || features.length == 0) {
            return true;
        }
        for (SelectorFeature f : features) {
            if (isEntitled(f.getId())) {
                return true;
            }
        }
        return false;
    }

    public boolean isBenchmarkerAllowed() {
        return isEntitled("Benchmarker");
    }

    /** Bond search needs the session's entitlement to it. */
    public boolean isBondSearchAllowed() {
        return isEntitled("BondSearch");
    }

    public boolean isSocialSentimentAllowed() {
        return isEntitled("SocialSentiment");
    }

    /** Option exercise windows need the right to exercise. */
    public boolean isOptionExerciseEnabled() {
        return canExercise();
    }

    /** True for a session with limited rights, such as a read-only or a demo one. */
    public boolean isLimitedSession() {
        return isEnabled("LimitedSession");
    }

    public boolean isComboGroupingSupported() {
        return isEnabled("ComboGrouping");
    }

    public boolean isAlgoSupported() {
        return isEnabled("Algo");
    }

    public boolean isExtendedEnabled() {
        return isEnabled("Extended");
    }

    public boolean isFeaturedEnabled() {
        return isEnabled("Featured");
    }

    public boolean isFieldExclusionEnabled() {
        return isEnabled("FieldExclusion");
    }

    public boolean isSupported() {
        return isEnabled("Supported");
    }

    public boolean useAlternateHeader() {
        return isEnabled("AlternateHeader");
    }

    /** The flag of the settings button, unset (Integer.MAX_VALUE) unless the server sent one. */
    public int getSettingsButtonFlag() {
        return getIntPreference("SettingsButtonFlag", Integer.MAX_VALUE);
    }

    /** The security types whose order defaults offer an order type. */
    public Set<String> getOrderTypeSecTypes() {
        String types = m_preferences.get("OrderTypeSecTypes");
        Set<String> result = new HashSet<String>();
        if (types != null) {
            for (String t : types.split(",")) {
                if (!t.trim().isEmpty()) {
                    result.add(t.trim());
                }
            }
        }
        return result;
    }

    /** The mark shown beside the tickers that the preference "TickerFeature" lists. */
    public TickerFeature getTickerFeature() {
        String tickers = m_preferences.get("TickerFeature");
        Set<String> names = new HashSet<String>();
        if (tickers != null) {
            for (String t : tickers.split(",")) {
                if (!t.trim().isEmpty()) {
                    names.add(t.trim());
                }
            }
        }
        return new TickerFeature(ActionKeys.FALLBACK_ICON, names);
    }

    /** Where the files of the session are uploaded. */
    public UploadSettings getUploadSettings() {
        return new UploadSettings(m_preferences.get("UploadUrl"), m_preferences.get("UploadBucket"));
    }

    /** The tabs of the desktops, created on first use. */
    public synchronized TabManager getTabManager() {
        if (m_tabManager == null) {
            m_tabManager = new TabManager();
        }
        return m_tabManager;
    }

    public MenuEntitlements menuEntitlements() {
        return new MenuEntitlements();
    }

    public ResearchFeatures getResearchFeatures() {
        return new ResearchFeatures();
    }

    public LineupOptions getLineupOptions() {
        return new LineupOptions();
    }

    public TabSettings getTabSettings() {
        return new TabSettings();
    }

    // ---- listeners --------------------------------------------------------------------------

    /** The listener hears the feature events of the feature selector. */
    public void addListener(final FeatureSelectorListener listener) {
        SelectionCallback callback = listener::onEvent;
        if (m_listeners.putIfAbsent(listener, callback) == null) {
            AppContext.getInstance().getFeatureSelector().addSelectionCallback(callback);
        }
    }

    public void removeListener(FeatureSelectorListener listener) {
        SelectionCallback callback = m_listeners.remove(listener);
        if (callback != null) {
            AppContext.getInstance().getFeatureSelector().removeSelectionCallback(callback);
        }
    }

    /** Whether the research features are restricted for the session. */
    public class ResearchFeatures {
        public boolean isRestricted() {
            return !isEntitled("Research");
        }
    }

    /** The options of the daily lineup window. */
    public class LineupOptions {
        public boolean isEnabled() {
            return Features.this.isEnabled("Lineup");
        }
    }

    /** How many tabs a desktop shows; unlimited unless the server sets "TabLimit". */
    public class TabSettings {
        public int getTabLimit() {
            return getIntPreference("TabLimit", Integer.MAX_VALUE);
        }
    }

    /** True when the session's pages show the extended view of their values. */
    public boolean isExtendedView() {
        return isEnabled("ExtendedView");
    }

    /** True when the session's pages show the detailed view of their values. */
    public boolean isDetailedView() {
        return isEnabled("DetailedView");
    }

    public PositionPreferences getPositionPreferences() {
        return new PositionPreferences();
    }

    public TooltipSettings getTooltipSettings() {
        return new TooltipSettings();
    }

    /** How positions are shown. */
    public class PositionPreferences {
        public PnlPreferences getPnlPreferences() {
            return new PnlPreferences();
        }
    }

    /** How the P&amp;L is shown: in price mode it is the value in the base currency. */
    public class PnlPreferences {
        public boolean isPriceMode() {
            return Features.this.isEnabled("PnlPriceMode");
        }
    }

    /** How cell tooltips read: descriptive ones tell what a value is made of. */
    public class TooltipSettings {
        public boolean isDescriptive() {
            return Features.this.isEnabled("DescriptiveTooltips");
        }
    }

    /** Whether the session shows positions: unless the server switched them off. */
    public class Positions {
        public boolean isAllowed() {
            return !m_disabled.contains("Positions");
        }
    }

    /** The menu items that the session is entitled to. */
    public class MenuEntitlements {
        public boolean allowsOptionalPanel() {
            return isEntitled("OptionalPanel");
        }

        public boolean allowsSecondaryItem() {
            return isEntitled("SecondaryItem");
        }
    }

    /** The entitlements that the server granted to the session. */
    public Set<String> getAll() {
        synchronized (m_entitlements) {
            return new HashSet<String>(m_entitlements);
        }
    }
}
