package jclient;

import java.awt.Component;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

import belvalio.IPriceFormatter;
import belvalio.Settings;

import trader.rebalance.RebalancerFactory;
import elrelin.OrderRouter;
import elrelin.SecDefList;
import elrelin.ProcessEvent;
import elrelin.ResultHandler;
import elrelin.SecDef;
import feature.activitymonitor.ui.PortfolioEvent;
import feature.backtesting.data.BacktestingToolTemplateList;
import jalrorio.data.ComboFactory;
import feature.configure.ConfigNavigator;
import feature.configure.ConfigurationManager;
import feature.event.EventDispatchManager;
import feature.font.FontSizeAdjuster;
import feature.mainwin.WindowManager;
import feature.optionexercise.OptionExerciseWindowFactory;
import feature.selector.FeatureKey;
import feature.selector.FeatureSelector;
import jalrotor.def.AccountSpec;
import jalrotor.models.ModelManager;
import jclient.login.UserDirUsage;
import jclient.selectmenu.ResponseListener;
import jclient.selectmenu.SelectionListener;
import jconnection.MessageHandler;
import jconnection.ServiceRegistry;
import jutils.ArString;
import jutils.Callback;
import jutils.ChangeSupport;
import jutils.ErrorLog;
import jutils.EventSource;
import jutils.Listener;
import jutils.MessageListener;
import jutils.RequestProcessor;
import jutils.Subscriber;
import jfix.RequestIdMessageBase;
import jfix.AllocationAccount;
import jfix.BalanceList;
import jfix.ContractRef;
import jfix.FixGateway;
import jfix.FixMessageBase;
import jfix.FixMessage;
import jfix.LoginEvent;
import jfix.NewsMessage;
import jfix.SecDefRequest;
import jfix.TextCodec;
import jfix.FixSession;
import jfix.InstrumentDetails;
import jfix.UserProfile;
import jalrotor.AccountBalance;
import jalrotor.AccountEntry;
import obtator.jclient.login.LoginUser;
import obtator.jconnection.JTSAuthConnection;
import scanner.ScannerService;
import talrenex.Execution;
import trader.cm.AccountSummary;
import obtator.veldaren.WindowTitle;
import pelbetec.MainWinHotkeyMgr;
import scanner.sidecar.SidecarScannerFeature;
import trader.account.AccountInfo;
import trader.cm.AccountContext;
import trader.cm.AccountManager;
import trader.cm.CurrencyConverter;
import trader.cm.TraderConfig;
import trader.cm.TradingContext;
import trader.common.HelpPage;
import trader.configuration.ConfigurationListener;
import trader.configuration.ConfigurationObserver;
import trader.configuration.data.ConfigContext;
import trader.configuration.SettingsListener;
import trader.common.ModuleId;
import trader.common.factory.ServiceFactory;
import talrenex.ExecutionMonitor;
import talrenex.TradesWindow;
import trader.option.logic.OptionTraderManager;
import trader.order.OrderManager;
import trader.order.OrderSubmitter;
import trader.tab.TabContext;
import trader.tab.TabFrameManager;
import trader.tab.TabManager;
import trader.workspace.Workspace;

/**
 * The running application's root object. It is created once, holds the login session, the user's
 * settings and every service and feature module of the client, and hands them to the rest of the
 * program. Modules are created with the context; the settings arrive when the session starts.
 */
public class AppContext extends Client implements AppClient, ClientApp, ClientSession, Session {
    private final RoutingConfig m_routingConfig = new RoutingConfig();
    private final DescriptionManager m_descriptionManager = new DescriptionManager(this);
    private final PositionService m_positionService = new PositionService(this);
    private final feature.combo.position.ComboPositionService m_comboPositionService =
            new feature.combo.position.ComboPositionService(this);
    private static AppContext s_instance;
    private static final RequestProcessor s_messageService = new RequestProcessor(false);

    private final String m_appName;
    private final ClientServices m_services = new ClientServices();
    private final FeatureMgr m_featureMgr = new FeatureMgr();
    private final ComponentRegistry m_registry = new ComponentRegistry(m_services);
    private final TradeSession m_tradeSession = new TradeSession();
    private final belvalio.ShareSizeCalculator m_shareSizeCalculator = new belvalio.ShareSizeCalculator();
    private final ServiceRegistry m_serviceRegistry = new ServiceRegistry();
    private final Features m_features = new Features();
    private final Config m_config = new Config();
    private final PropertySupport m_propertySupport = new PropertySupport(this);
    private final FontRegistry m_fonts = new FontRegistry();
    private final ListenerRegistry m_listeners = new ListenerRegistry();
    private final ScheduledExecutorService m_scheduler = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "AppContext-Scheduler"));
    private final TaskExecutor m_taskQueue = new TaskExecutor("AppContext-Tasks");
    private final ExecutorService m_eventExecutor = Executors.newSingleThreadExecutor(r -> daemon(r, "AppContext-Events"));
    private final ChangeSupport m_uiConfigChanges = new ChangeSupport();
    private final ScannerMonitor m_scannerMonitor = new ScannerMonitor();
    private final ActionService m_actionService = new ActionService();
    private final SsoHandler m_ssoHandler = new SsoHandler(this);
    private final Map<String, PendingSecDef> m_pendingSecDefs = new ConcurrentHashMap<String, PendingSecDef>();
    private final Map<String, ResponseListener> m_pendingSpecs = new ConcurrentHashMap<String, ResponseListener>();
    private final Map<String, List<ConfigurationListener>> m_configListeners = new ConcurrentHashMap<String, List<ConfigurationListener>>();
    private final Map<String, List<ConfigurationObserver>> m_configObservers = new ConcurrentHashMap<String, List<ConfigurationObserver>>();
    private final ClientExecutors m_executors = new ClientExecutors(m_scheduler);
    private final Dispatcher m_dispatcher = new Dispatcher(m_taskQueue);
    private final ContractDirectory m_contracts = new ContractDirectory(this);
    private final EcManager m_ecManager = new EcManager();
    private final AccountModel m_accountModel = new AccountModel();
    private final PortfolioManager m_portfolioManager = new PortfolioManager(m_accountModel);
    private final AccountManager m_accountManager = new AccountManager();
    private final WindowManager m_windowManager = new WindowManager();
    private final Workspace m_workspace = new Workspace();
    private final FeatureSelector m_featureSelector = new FeatureSelector();
    private final UnderlyingSupport m_underlyingSupport = new UnderlyingSupport();
    private final SubscriptionManager m_subscriptionManager = new SubscriptionManager();
    private final FontSizeAdjuster m_fontSizeAdjuster = new FontSizeAdjuster();
    private final SidecarScannerFeature m_sidecarScanner = new SidecarScannerFeature();
    private final OrderManager m_orderManager = new OrderManager();
    private final OrderSubmitter m_orderSubmitter = new OrderSubmitter();
    private final TradingContext m_tradingContext = new TradingContext();
    private final TraderConfig m_traderConfig = new TraderConfig();
    private final CurrencyConverter m_currencyConverter = new CurrencyConverter();
    private final TabManager m_tabs = new TabManager();
    private final TabFrameManager m_tabFrames = new TabFrameManager();
    private final ServiceFactory m_factory = new ServiceFactory();
    private final FixGateway m_fixGateway = new FixGateway();
    private final FixSession m_fixSession = new FixSession();
    private final DockingManager m_dockingManager = new DockingManager();
    private final PageRegistry m_pages = new PageRegistry();
    private final jclient.page.LayoutPages m_layoutPages = new jclient.page.LayoutPages();
    private final elrelin.DialogHost m_defaultHost = new elrelin.MainWindowHost();
    private final EntryStore m_entryStore = new EntryStore();
    private final Account m_account = new Account();
    private final ApiServer m_apiServer = new ApiServer();
    private final DeepBook m_deepBook = new DeepBook();
    private final AccountInfo m_accountInfo = new AccountInfo();
    private final Orders m_orders = new Orders();
    private final UiRegistry m_uiRegistry = new UiRegistry();
    private final PageRules m_pageRules = new PageRules(this);
    private final Trades m_trades = new Trades();
    private final ExecutionMonitor m_executionMonitor = new ExecutionMonitor();
    private final SelectorSettings m_selectorSettings = new SelectorSettings();
    private final Desktop m_desktop = new Desktop(this);
    private final Connection m_connection = new Connection();

    {
        // the message bus passes each change of the session's connection on to its listeners
        m_connection.addListener(m_listeners);
    }

    private final ConfigContext m_stateNotifier = new ConfigContext();
    private final ConfigNavigator m_configNavigator = new ConfigNavigator();
    private final ConfigurationManager m_configurationManager = new ConfigurationManager(m_configNavigator);
    private final EventSource<Subscriber<PortfolioEvent>> m_portfolioEvents = new EventSource<Subscriber<PortfolioEvent>>();
    private final EventDispatchManager m_eventDispatchManager = new EventDispatchManager();
    private final Set<Integer> m_markedContracts = Collections.synchronizedSet(new HashSet<Integer>());
    private final List<Callback<FixMessage>> m_versionListeners = new ArrayList<Callback<FixMessage>>();
    private final List<Listener<LoginEvent>> m_loginListeners = new CopyOnWriteArrayList<Listener<LoginEvent>>();
    private final List<MessageListener<FixMessage>> m_messageListeners = new CopyOnWriteArrayList<MessageListener<FixMessage>>();
    private final List<jfix.Transfer> m_transfers = new CopyOnWriteArrayList<jfix.Transfer>();
    private final List<NewsMessage> m_newsMessages = Collections.synchronizedList(new ArrayList<NewsMessage>());

    private volatile Settings m_settings;
    private volatile obtator.jconnection.Connection m_serverConnection;
    private final MessageHandler m_serverMessages = new MessageHandler() {
        @Override
        public boolean supportsMessage(int messageType) {
            return true;
        }

        @Override
        public void handleMessage(int messageType, FixMessage message) {
            dispatch(messageType, message);
        }
    };
    private volatile ModelManager m_modelManager;
    private portfolio.model.PortfolioDataController m_portfolioData;
    private OptionTraderManager m_optionTraderManager;
    private volatile MainFrame m_mainFrame;
    private volatile LoginUser m_loginUser;
    private volatile ApplicationMode m_mode = ApplicationMode.TRADING;
    private volatile boolean m_loggingIn;
    private volatile boolean m_loggedIn;
    private volatile boolean m_connected;
    private volatile boolean m_ready;
    private volatile boolean m_iaRunning;

    public static synchronized AppContext getInstance() {
        if (s_instance == null) {
            s_instance = new AppContext(obtator.i18n.Branding.PRODUCT_NAME);
        }
        return s_instance;
    }

    public static AppContext instance() {
        return getInstance();
    }

    public static AppContext current() {
        return getInstance();
    }

    public static AppContext get() {
        return getInstance();
    }

    public static AppContext getCurrent() {
        return getInstance();
    }

    public static AppContext getDefault() {
        return getInstance();
    }

    /** True once the context has been created. */
    public static synchronized boolean isInitialized() {
        return s_instance != null;
    }

    /** True once the context exists and its session has started. */
    public static synchronized boolean isAvailable() {
        return s_instance != null && s_instance.m_ready;
    }

    /** True while a logged-in session is running. */
    public static boolean isActive() {
        return isAvailable() && s_instance.m_loggedIn;
    }

    public static boolean isConnected() {
        return isInitialized() && getInstance().m_connected;
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    protected AppContext(String appName) {
        m_appName = appName;
        m_accountModel.addChangeHandler(m_services.titleEvents()::titleChanged);
    }

    // ---- session state ----------------------------------------------------------------------

    /** The context is also the session: session-level calls go to this object. */
    public AppContext getSession() {
        return this;
    }

    public AppContext session() {
        return this;
    }

    public AppContext getClient() {
        return this;
    }

    public Settings getSettings() {
        return m_settings;
    }

    public Settings settings() {
        return m_settings;
    }

    public Settings getUserSettings() {
        return m_settings;
    }

    public Settings getConfiguration() {
        return m_settings;
    }

    /** Called by the session start once the settings are initialized and windows restored. */
    public void setSettings(Settings settings) {
        Settings old = m_settings;
        m_settings = settings;
        m_ready = settings != null;
        m_propertySupport.firePropertyChange("settings", old, settings);
        m_uiConfigChanges.fireStateChanged(new ChangeEvent(this));
        for (List<ConfigurationListener> listeners : m_configListeners.values()) {
            for (ConfigurationListener l : listeners) {
                l.configurationChanged();
            }
        }
        for (List<ConfigurationObserver> observers : m_configObservers.values()) {
            for (ConfigurationObserver o : observers) {
                o.onConfigurationChanged();
            }
        }
    }

    public Config getConfig() {
        return m_config;
    }

    public Config config() {
        return m_config;
    }

    public LoginUser getUser() {
        return m_loginUser;
    }

    public AppContext getSessionManager() {
        return this;
    }

    public void setUser(LoginUser user) {
        m_loginUser = user;
    }

    public boolean isLoggingIn() {
        return m_loggingIn;
    }

    public boolean isLoggedIn() {
        return m_loggedIn;
    }

    public boolean isReady() {
        return m_ready;
    }

    public boolean isActivated() {
        return m_loggedIn && m_ready;
    }

    /** Records the login progress: logging in, then logged in and connected. */
    public void setLoginState(boolean loggingIn, boolean loggedIn) {
        m_loggingIn = loggingIn;
        m_loggedIn = loggedIn;
        m_connected = loggedIn;
        m_connection.setState(loggedIn, loggedIn, loggedIn ? "Connected" : "Disconnected");
        m_propertySupport.firePropertyChange("loggedIn", !loggedIn, loggedIn);
    }

    public void setConnected(boolean connected) {
        boolean old = m_connected;
        m_connected = connected;
        m_connection.setState(connected, connected && m_loggedIn, connected ? "Connected" : "Disconnected");
        m_propertySupport.firePropertyChange("connected", old, connected);
    }

    public ApplicationMode getMode() {
        return m_mode;
    }

    /** The mode that tells which actions are allowed. */
    public ApplicationMode getModeController() {
        return m_mode;
    }

    public ApplicationMode getApplicationMode() {
        return m_mode;
    }

    public void setMode(ApplicationMode mode) {
        m_mode = mode;
    }

    public boolean isReadOnly() {
        return m_features.isReadOnly();
    }

    public boolean isGateway() {
        return m_features.isGateway();
    }

    public boolean isHeadless() {
        return java.awt.GraphicsEnvironment.isHeadless();
    }

    public boolean isIaRunning() {
        return m_iaRunning;
    }

    public void setIaRunning(boolean running) {
        m_iaRunning = running;
    }

    public void onIaStopped() {
        setIaRunning(false);
    }

    /** The help page of a setting, named by the setting's key. */
    public HelpPage lookupSetting(String key) {
        return key == null ? HelpPage.DEFAULT : new HelpPage(key) {
        };
    }

    public String getAppTitle() {
        return m_appName;
    }

    public String getAppName() {
        return m_appName;
    }

    public String getStatusText() {
        if (m_loggedIn) {
            return m_loginUser != null ? m_loginUser.getUserName() : m_appName;
        }
        return m_loggingIn ? "Logging in" : "Not connected";
    }

    public String getSupportText() {
        return m_config.getValue("SupportText", m_appName + " support");
    }

    public void addListener(Callback<FixMessage> listener) {
        synchronized (m_versionListeners) {
            m_versionListeners.add(listener);
        }
    }

    public void removeListener(Callback<FixMessage> listener) {
        synchronized (m_versionListeners) {
            m_versionListeners.remove(listener);
        }
    }

    /** Stops the context's threads; with wait set, queued tasks run first. */
    public void shutdown(boolean wait) {
        m_taskQueue.shutdown();
        m_scheduler.shutdown();
        if (wait) {
            try {
                m_taskQueue.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        m_loggedIn = false;
        m_connected = false;
    }

    // ---- windows ----------------------------------------------------------------------------

    public static MainFrame getMainFrame() {
        return getInstance().mainFrameOrCreate();
    }

    public static MainFrame mainFrame() {
        return getMainFrame();
    }

    public static MainFrame getRootFrame() {
        return getMainFrame();
    }

    public static MainFrame getMainWindow() {
        return getMainFrame();
    }

    public MainFrame mainWindow() {
        return getMainFrame();
    }

    public boolean hasMainWindow() {
        return m_mainFrame != null;
    }

    /** The focused window, or the main frame when no window of this client is active. */
    public static Window getActiveWindow() {
        Window w = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        return w != null ? w : getMainFrame();
    }

    public static Window activeWindow() {
        return getActiveWindow();
    }

    public static Window getParentWindow() {
        return getActiveWindow();
    }

    public Frame getOwnerWindow() {
        return mainFrameOrCreate();
    }

    /** The frame that the dialogs of the session belong to. */
    public Frame getFrame() {
        return getOwnerWindow();
    }

    private synchronized MainFrame mainFrameOrCreate() {
        if (m_mainFrame == null) {
            m_mainFrame = new MainFrame(m_appName);
        }
        return m_mainFrame;
    }

    public WindowManager getWindowManager() {
        return m_windowManager;
    }

    public WindowManager windowManager() {
        return m_windowManager;
    }

    public Workspace getWorkspace() {
        return m_workspace;
    }

    public DockingManager getDockingManager() {
        return m_dockingManager;
    }

    public PageRegistry getPages() {
        return m_pages;
    }

    /** The pages of page mode's layouts. */
    public jclient.page.LayoutPages pages() {
        return m_layoutPages;
    }

    public List<PageModel> getPageModels() {
        return m_pages.getPageModels();
    }

    public PageModel getPageModel() {
        return m_pages.getCurrentPage();
    }

    /** The page that has the focus: the current page of the session. */
    public PageModel getFocusedModel() {
        return m_pages.getCurrentPage();
    }

    /** Tracks which page of the session is the active one. */
    public PageRegistry getActiveModelTracker() {
        return m_pages;
    }

    public TabManager getTabs() {
        return m_tabs;
    }

    public TabManager getTabManager() {
        return m_tabs;
    }

    public TabFrameManager getTabFrameManager() {
        return m_tabFrames;
    }

    public EntryStore getEntryStore() {
        return m_entryStore;
    }

    public void onPortfolioAnalysis(Component source) {
        m_propertySupport.firePropertyChange("portfolioAnalysis", null, source);
    }

    // ---- features and permissions -----------------------------------------------------------

    public Features getFeatures() {
        return m_features;
    }

    public Features features() {
        return m_features;
    }

    /** The tools that the session's switches allow, as the main menu asks for them. */
    public jfix.FeatureFlags getFeatureFlags() {
        return new jfix.FeatureFlags(m_features);
    }

    public Features getPermissions() {
        return m_features;
    }

    /** The smart routing strategies that the session offers. */
    public RoutingConfig getRoutingConfig() {
        return m_routingConfig;
    }

    public Features permissions() {
        return m_features;
    }

    public Features getOptions() {
        return m_features;
    }

    public Features getPreferences() {
        return m_features;
    }

    public Features getFeatureSettings() {
        return m_features;
    }

    public Features getFeatureConfig() {
        return m_features;
    }

    public Features getServerFeatures() {
        return m_features;
    }

    public Features allowedFeatures() {
        return m_features;
    }

    public Features getEntitlements() {
        return m_features;
    }

    public Features getRequestRules() {
        return m_features;
    }

    public Features getDisplaySettings() {
        return m_features;
    }

    public Features display() {
        return m_features;
    }

    public Features allocation() {
        return m_features;
    }

    public Features getAdvisorSettings() {
        return m_features;
    }

    public FeatureSelector featureSelector() {
        return m_featureSelector;
    }

    public FeatureSelector getFeatureSelector() {
        return m_featureSelector;
    }

    /** The risk check licence comes only from the server's entitlements. */
    public boolean isCheckRiskLicensed() {
        return m_features.isEntitled("CHECK_RISK");
    }

    public boolean isDevMode() {
        return m_features.isEnabled("DevMode");
    }

    public boolean isHelpEnabled() {
        return m_features.isEnabled("Help");
    }

    public boolean isLineupIconShown() {
        return m_features.isEnabled("LineupIcon");
    }

    public boolean isPortfolioEnabled() {
        return m_features.isEnabled("Portfolio");
    }

    public boolean isPartitionPageEnabled() {
        return m_features.isEnabled("PartitionPage");
    }

    public boolean isPartitionViewEnabled() {
        return m_features.isEnabled("PartitionView");
    }

    public boolean isActivityEnabled() {
        return m_features.isEnabled("Activity");
    }

    public boolean isOrderNotificationEnabled() {
        return m_features.isEnabled("OrderNotification");
    }

    public boolean isClearingEnabled() {
        return m_features.isEnabled("Clearing");
    }

    public boolean isAdvancedAccount() {
        return m_features.isEnabled("AdvancedAccount");
    }

    public boolean isBrokerSolicitationEnabled() {
        return m_features.isEnabled("BrokerSolicitation");
    }

    public boolean isFullRoutingEnabled() {
        return m_features.isEnabled("FullRouting");
    }

    public boolean isPartialRoutingEnabled() {
        return m_features.isEnabled("PartialRouting");
    }

    public boolean isRouteSelectionEnabled() {
        return m_features.isEnabled("RouteSelection");
    }

    public boolean isIbExchangeShown() {
        return m_features.isEnabled("IbExchange");
    }

    /** The advanced mode shows the full menus; it is on whenever the simple mode is off. */
    public boolean isAdvancedMode() {
        return !isSimpleMode();
    }

    public boolean isSimpleMode() {
        return m_features.isEnabled("SimpleMode");
    }

    public boolean isExtendedMode() {
        return !isSimpleMode();
    }

    public boolean isQuiet() {
        return m_features.isEnabled("Quiet");
    }

    public boolean isQuietMode() {
        return isQuiet();
    }

    public boolean isSilent() {
        return isQuiet();
    }

    public boolean isVerbose() {
        return m_features.isEnabled("Verbose");
    }

    public AppContext logging() {
        return this;
    }

    public boolean isSettingsReadOnly() {
        return isReadOnly() || m_features.isEnabled("SettingsReadOnly");
    }

    public boolean isProfilePending() {
        return m_loggingIn;
    }

    public boolean showsFieldDescriptions() {
        return m_features.isEnabled("FieldDescriptions");
    }

    public boolean overlinesEnabled() {
        return m_features.isEnabled("Overlines");
    }

    public boolean supportsGrouping() {
        return m_features.isEnabled("Grouping");
    }

    public boolean hasFullGrouping() {
        return supportsGrouping() && m_features.isEnabled("FullGrouping");
    }

    public boolean reloadsOnAccountChange() {
        return m_features.isEnabled("ReloadOnAccountChange");
    }

    public boolean useDefaultAccount() {
        return !m_accountModel.isMultiAccount();
    }

    public boolean isRestricted() {
        return m_features.isEnabled("Restricted");
    }

    public boolean isRestrictedMode() {
        return isRestricted();
    }

    public boolean isRestricted(String accountId) {
        return m_accountModel.isRestricted(accountId);
    }

    public boolean isRoutableExchange(String exchange) {
        return m_config.getExchanges().contains(exchange);
    }

    // ---- accounts ---------------------------------------------------------------------------

    public AccountManager getAccountManager() {
        return m_accountManager;
    }

    public AccountManager accountManager() {
        return m_accountManager;
    }

    public AccountModel getAccountModel() {
        return m_accountModel;
    }

    public AccountModel getAccounts() {
        return m_accountModel;
    }

    public AccountModel accounts() {
        return m_accountModel;
    }

    public AccountModel getGroups() {
        return m_accountModel;
    }

    public AccountModel model() {
        return m_accountModel;
    }

    public AccountModel getAccountRegistry() {
        return m_accountModel;
    }

    public AccountModel getAccountStore() {
        return m_accountModel;
    }

    public AccountModel getUserAccount() {
        return m_accountModel;
    }

    /** The default account; until the server's account list arrives, the account that the session logged in to. */
    public AllocationAccount getDefaultAccount() {
        AllocationAccount account = m_accountModel.findAccount(m_accountModel.getDefaultAccountId());
        if (account == null && m_accountModel.getDefaultAccount() != null) {
            account = new AllocationAccount(m_accountModel.getDefaultAccount().getAccountId(), false);
        }
        return account;
    }

    public String getCurrentAccount() {
        return m_accountModel.getDefaultAccountId();
    }

    /**
     * The ids of the accounts of the spec: every account of the session for no spec, else the
     * spec's own account, or for a group its accounts when groups are expanded.
     */
    public Collection<String> accountIds(AccountSpec spec, boolean expandGroups) {
        if (spec == null) {
            return m_accountModel.getAccountIds();
        }
        String id = spec.getAccountId();
        if (expandGroups && m_accountModel.isGroup(id) && m_accountModel.getAccounts(id) != null) {
            return new ArrayList<String>(m_accountModel.getAccounts(id));
        }
        return Collections.singletonList(id);
    }

    public AccountSpec getSelectedAccount() {
        return m_accountModel.getSelectedSpec();
    }

    /** The selected account's combo position in the contract, for its P&L; null when it holds none. */
    public portfolio.PositionData findPosition(MarketDataContract contract, jcolumn.portfolio.PositionView view) {
        return contract == null ? null
                : m_comboPositionService.findPosition(getSelectedAccount(), view, contract.getConid());
    }

    /** The selected account's combo position in the contract; null when it holds none. */
    public portfolio.ComboTable findComboTable(Contract contract, jcolumn.portfolio.PositionView view) {
        return contract == null ? null
                : m_comboPositionService.findPosition(getSelectedAccount(), view, contract.getConid());
    }

    public AccountSpec defaultAccountSpec() {
        return m_accountModel.getSelectedSpec();
    }

    public String getGroupAffiliate() {
        return m_accountModel.getGroupAffiliate();
    }

    public boolean isMultiAccount() {
        return m_accountModel.isMultiAccount();
    }

    public boolean isModelUser() {
        return m_accountModel.hasModels();
    }

    public boolean areModelsEnabled() {
        return isModelUser() && m_features.isEnabled("Models");
    }

    public boolean canSaveModels() {
        return areModelsEnabled() && !isReadOnly();
    }

    public boolean isLimited() {
        return m_features.isEnabled("Limited");
    }

    public void modelsChanged() {
        m_accountModel.fireChanged();
    }

    public boolean hasAccountData() {
        return !m_accountModel.getAccountIds().isEmpty();
    }

    public TradingContext getTradingContext() {
        return m_tradingContext;
    }

    /** Keeps the transfer as one of the session's pending transfers between the models of an account. */
    public void submitTransfer(jfix.Transfer transfer) {
        m_transfers.add(transfer);
    }

    /** The transfer is no longer pending; it is dropped here, without telling the server. */
    public void removeTransfer(jfix.Transfer transfer) {
        m_transfers.remove(transfer);
    }

    public TraderConfig getTraderConfig() {
        return m_traderConfig;
    }

    /** The configuration whose hotkeys the session's tool windows use: the trader configuration. */
    public TraderConfig getHotkeyContext() {
        return getTraderConfig();
    }

    public CurrencyConverter getCurrencyConverter() {
        return m_currencyConverter;
    }

    // ---- contracts and orders ---------------------------------------------------------------

    public ContractDirectory getContracts() {
        return m_contracts;
    }

    /** Makes the contracts that searches found from their definitions: the session's contracts. */
    public ContractDirectory getSearchParamsFactory() {
        return getContracts();
    }

    /** Forgets the contract that the message is about, when its contract id is a number. */
    public void removeContract(jfix.ContractRef ref) {
        String conid = ref.getConid();
        if (conid != null && conid.trim().matches("\\d+")) {
            m_contracts.remove(Integer.parseInt(conid.trim()));
        }
    }

    public ContractDirectory contracts() {
        return m_contracts;
    }

    public ContractDirectory getContractDirectory() {
        return m_contracts;
    }

    public ContractDirectory getContractStore() {
        return m_contracts;
    }

    public ContractDirectory getContractRegistry() {
        return m_contracts;
    }

    public ContractDirectory getContractCache() {
        return m_contracts;
    }

    public ContractDirectory contractFactory() {
        return m_contracts;
    }

    /**
     * The known contract with the id, else the first known one with the exchange, symbol and
     * currency (and kind, unless null); {@link MarketDataContract#EMPTY} when there is none.
     */
    public MarketDataContract findContract(int conid, String exchange, String symbol, String currency, String description, InstrumentDetails kind) {
        MarketDataContract found = m_contracts.find(conid);
        if (found != null) {
            return found;
        }
        for (MarketDataContract c : m_contracts.getContracts()) {
            if (Objects.equals(symbol, c.getSymbol()) && Objects.equals(exchange, c.getExchange())
                    && Objects.equals(currency, c.getCurrency()) && (kind == null || kind == c.getSecType())) {
                return c;
            }
        }
        return MarketDataContract.EMPTY;
    }

    public EcManager getEcManager() {
        return m_ecManager;
    }

    public Set<Integer> markedContracts() {
        return m_markedContracts;
    }

    public IPriceFormatter contractFormatter(MarketDataContract contract) {
        return contract.getPriceFormatter();
    }

    /**
     * The formatter of the instruments of a kind (the fallback kind when none is given) in the
     * currency on the exchange: that of a known contract of theirs, else the default one.
     */
    public IPriceFormatter instrumentFormatter(InstrumentDetails kind, InstrumentDetails fallback, String currency, String exchange) {
        InstrumentDetails type = kind != null ? kind : fallback;
        for (MarketDataContract c : m_contracts.getContracts()) {
            if (c.getSecType() == type && Objects.equals(currency, c.getCurrency()) && Objects.equals(exchange, c.getExchange())) {
                return c.getPriceFormatter();
            }
        }
        return IPriceFormatter.DEFAULT;
    }

    public OrderManager getOrderManager() {
        return m_orderManager;
    }

    public OrderSubmitter getOrderSubmitter() {
        return m_orderSubmitter;
    }

    /** The services that submit the session's orders. */
    public OrderSubmitter getOrderServices() {
        return m_orderSubmitter;
    }

    public FixGateway getFixGateway() {
        return m_fixGateway;
    }

    public FixSession getFixSession() {
        return m_fixSession;
    }

    public String getExchangeList() {
        return String.join(",", m_config.getExchanges());
    }

    public Vector<String> getConfigEntries() {
        return new Vector<String>(m_config.getExchanges());
    }

    // ---- services ---------------------------------------------------------------------------

    public ClientServices getServices() {
        return m_services;
    }

    /** The named components of the session; a name that nothing is registered under throws. */
    public ComponentRegistry services() {
        return m_registry;
    }

    /** The tabs of the session's feature windows. */
    public FeatureMgr getFeatureMgr() {
        return m_featureMgr;
    }

    public ComponentRegistry getRegistry() {
        return m_registry;
    }

    /** The trading side of the session and its market data subscriptions. */
    public TradeSession getTradeSession() {
        return m_tradeSession;
    }

    public ClientServices getComponents() {
        return m_services;
    }

    /** The named components of the session; a name that nothing is registered under throws. */
    public ComponentRegistry getContext() {
        return m_registry;
    }

    public ServiceRegistry getServiceRegistry() {
        return m_serviceRegistry;
    }

    public ServiceFactory getFactory() {
        return m_factory;
    }

    public SidecarScannerFeature getSidecarScannerFeature() {
        return m_sidecarScanner;
    }

    public SidecarScannerFeature getSidecarScanner() {
        return m_sidecarScanner;
    }

    public FontSizeAdjuster getFontSizeAdjuster() {
        return m_fontSizeAdjuster;
    }

    public FontRegistry getFontManager() {
        return m_fonts;
    }

    public FontRegistry fonts() {
        return m_fonts;
    }

    public FontRegistry getFontRegistry() {
        return m_fonts;
    }

    public FontRegistry getFontSettings() {
        return m_fonts;
    }

    public FontRegistry getFonts() {
        return m_fonts;
    }

    public PropertySupport getPropertySupport() {
        return m_propertySupport;
    }

    public PropertySupport getChangeSupport() {
        return m_propertySupport;
    }

    public PropertySupport getSettingsSupport() {
        return m_propertySupport;
    }

    public PropertySupport getPropertyChanges() {
        return m_propertySupport;
    }

    public PropertySupport getSettingsEvents() {
        return m_propertySupport;
    }

    /** The observer hears each time the named configuration changes: when settings are applied. */
    public void addConfigurationObserver(String name, ConfigurationObserver observer) {
        m_configObservers.computeIfAbsent(name, k -> new CopyOnWriteArrayList<ConfigurationObserver>()).add(observer);
    }

    /** The listener hears each time the settings kept under the key change. */
    public void addSettingsListener(String key, SettingsListener listener) {
        addConfigurationListener(key, listener);
    }

    public void removeSettingsListener(String key, SettingsListener listener) {
        removeConfigurationListener(key, listener);
    }

    public void removeConfigurationObserver(String name, ConfigurationObserver observer) {
        List<ConfigurationObserver> observers = m_configObservers.get(name);
        if (observers != null) {
            observers.remove(observer);
        }
    }

    public ListenerRegistry getSettingsNotifier() {
        return m_listeners;
    }

    public PropertySupport getVolatilityUnitsSupport() {
        return m_propertySupport;
    }

    public ListenerRegistry getConnectionMonitor() {
        return m_listeners;
    }

    public ListenerRegistry getMessageBus() {
        return m_listeners;
    }

    public ClientExecutors getExecutors() {
        return m_executors;
    }

    public ScheduledExecutorService getScheduler() {
        return m_scheduler;
    }

    public TaskExecutor getExecutor() {
        return m_taskQueue;
    }

    /** Runs the task on the session's worker queue. */
    public void execute(Runnable task) {
        m_taskQueue.execute(task);
    }

    public ExecutorService getTaskQueue() {
        return m_taskQueue;
    }

    public ExecutorService getRequestQueue() {
        return m_taskQueue;
    }

    public ClientExecutors getUiExecutor() {
        return m_executors;
    }

    public Dispatcher getDispatcher() {
        return m_dispatcher;
    }

    public void post(Runnable task) {
        m_taskQueue.execute(task);
    }

    public void runOnUiThread(Runnable task) {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else {
            SwingUtilities.invokeLater(task);
        }
    }

    public void log(String message) {
        jutils.ErrorLog.log(message);
    }

    public String getUserDirectory(UserDirUsage usage) {
        return m_config.getDirectory(usage);
    }

    public Config getUserDirectories() {
        return m_config;
    }

    // ---- modules ----------------------------------------------------------------------------

    /** The context also stands for its module and service containers. */
    public AppContext getModules() {
        return this;
    }

    public AppContext getTrader() {
        return this;
    }

    public AppContext getActivityService() {
        return this;
    }

    public AppContext getDesktopContext() {
        return this;
    }

    /** The sources of the session's events. */
    public AppContext events() {
        return this;
    }

    /** The subscribers told when the portfolio configuration changes. */
    public EventSource<Subscriber<PortfolioEvent>> portfolioEvents() {
        return m_portfolioEvents;
    }

    public AppContext getUi() {
        return this;
    }

    public AppContext getLayoutServices() {
        return this;
    }

    public AppContext getWindowFactories() {
        return this;
    }

    private trader.common.factory.ApplicationFactory m_applicationFactory;

    /** The session's tool windows, made once: each window's one maker, and the lookup of saved tabs. */
    public synchronized trader.common.factory.ApplicationFactory getApplicationFactory() {
        if (m_applicationFactory == null) {
            m_applicationFactory = new trader.common.factory.ApplicationFactory(this);
        }
        return m_applicationFactory;
    }

    private jclicktrader.ClickTraderFactory m_clickTraderFactory;

    /** Makes the click trader window. */
    public synchronized jclicktrader.ClickTraderFactory getClickTraderFactory() {
        if (m_clickTraderFactory == null) {
            m_clickTraderFactory = new jclicktrader.ClickTraderFactory(getApplicationFactory().getClickTrading());
        }
        return m_clickTraderFactory;
    }

    /** Makes the complex windows. */
    public feature.complex.ComplexManager getComplexFactory() {
        return getApplicationFactory().getComplex();
    }

    /** The kinds of content that the session's windows show, each with the factory of its windows. */
    public AppContext getContentTypes() {
        return this;
    }

    private final jbook.MarketDepthFactory m_marketDepthFactory = new jbook.MarketDepthFactory();

    /** Makes the market depth windows. */
    public jbook.MarketDepthFactory getMarketDepthType() {
        return m_marketDepthFactory;
    }

    /** The records of the session's market data, such as which data is kept alive. */
    public AppContext getRecords() {
        return this;
    }

    public AppContext getKeepAlive() {
        return this;
    }

    /** True when the contract's market data is held for the preference. */
    public boolean isKeptAlive(MarketDataContract contract, jclient.record.KeepAlivePreference preference) {
        MarketData data = contract.getMarketData();
        return data != null && data.isKeptAlive(preference);
    }

    public AppContext getDesktopServices() {
        return this;
    }

    public AppContext getStorage() {
        return this;
    }

    public AppContext getConfigManager() {
        return this;
    }

    /** The session as the one that shows the dialogs of its tools. */
    public AppContext getDialogs() {
        return this;
    }

    /**
     * Shows a configuration page in a modal dialog over the parent; the dialog is named by the key.
     */
    public void showConfiguration(trader.configuration.data.ConfigPage page, String key, Component parent) {
        javax.swing.JOptionPane pane = new javax.swing.JOptionPane(page.createContent(null), javax.swing.JOptionPane.PLAIN_MESSAGE);
        javax.swing.JDialog dialog = pane.createDialog(parent, page.getTitle().getText());
        dialog.setName(key);
        dialog.setResizable(true);
        dialog.setVisible(true);
        dialog.dispose();
    }

    /** The configuration that the session's windows use now: the session's own. */
    public AppContext getActiveConfig() {
        return this;
    }

    /** The session as the source of the order settings. */
    public AppContext getOrderContext() {
        return this;
    }

    /** Converts order sizes into units of the contract that they sell short. */
    public belvalio.ShareSizeCalculator getShareSizeCalculator() {
        return m_shareSizeCalculator;
    }

    /** The pages of the configuration dialog and the navigator that selects them. */
    public ConfigurationManager getConfigurationManager() {
        return m_configurationManager;
    }

    public AccountModel accountData() {
        return m_accountModel;
    }

    public AccountModel getAccountDataManager() {
        return m_accountModel;
    }

    public AccountModel getAccountDataService() {
        return m_accountModel;
    }

    public AccountModel getAccountIndex() {
        return m_accountModel;
    }

    public AccountModel getAccountSources() {
        return m_accountModel;
    }

    public AccountModel getRestrictions() {
        return m_accountModel;
    }

    public AccountModel getAccountFilter() {
        return m_accountModel;
    }

    public AccountModel getRoutingAccounts() {
        return m_accountModel;
    }

    public AccountModel getAllocationAccounts() {
        return m_accountModel;
    }

    public AccountModel getAllocations() {
        return m_accountModel;
    }

    public AccountModel getAllocationDefaults() {
        return m_accountModel;
    }

    public AccountModel getAccountSettings() {
        return m_accountModel;
    }

    public AccountModel getBroker() {
        return m_accountModel;
    }

    public Account getAccount() {
        return m_account;
    }

    public AccountInfo getAccountInfo() {
        return m_accountInfo;
    }

    /** The row that order entry follows. */
    public Orders.Selection getSelection() {
        return m_orders.getSelection();
    }

    public Orders getOrders() {
        return m_orders;
    }

    public Orders getOrderRouter() {
        return m_orders;
    }

    public Orders getOrderFlagRegistry() {
        return m_orders;
    }

    public Orders getOriginRegistry() {
        return m_orders;
    }

    public Orders getOrderSettings() {
        return m_orders;
    }

    public Trades getTrades() {
        return m_trades;
    }

    /** The executions of the session. */
    public Trades getExecutions() {
        return m_trades;
    }

    public Trades getExecutionManager() {
        return m_trades;
    }

    public Desktop getDesktop() {
        return m_desktop;
    }

    /** The column layouts of the desktop. */
    public DesktopLayouts layouts() {
        return m_desktop.getLayouts();
    }

    public Desktop getDesktopManager() {
        return m_desktop;
    }

    /** The paths of the configuration nodes, kept by the desktop. */
    public Desktop getPathManager() {
        return m_desktop;
    }

    /** The frame that owns the session's dialogs. */
    public Frame getOwner() {
        return getOwnerWindow();
    }

    /**
     * Opens the configuration page of the category at its node; the page's settings are those
     * that the context's observers follow.
     */
    public void open(String category, String page, ConfigContext context) {
        String path = m_desktop.findNodePath(category, page);
        m_desktop.open(path, getOwner(), true);
    }

    public Desktop getWindowRegistry() {
        return m_desktop;
    }

    public Desktop getWorkspaceManager() {
        return m_desktop;
    }

    public Desktop getWindowSlots() {
        return m_desktop;
    }

    public Desktop getTableRegistry() {
        return m_desktop;
    }

    public Desktop getLayout() {
        return m_desktop;
    }

    public Desktop getConfigRegistry() {
        return m_desktop;
    }

    public Desktop getLockState() {
        return m_desktop;
    }

    public Desktop getActiveConfiguration() {
        return m_desktop;
    }

    public Desktop getAdjusters() {
        return m_desktop;
    }

    public Desktop getWelcomeScreen() {
        return m_desktop;
    }

    public Connection getConnection() {
        return m_connection;
    }

    public Connection getConnectionStatus() {
        return m_connection;
    }

    public Connection getServerInfo() {
        return m_connection;
    }

    public Connection getLoginState() {
        return m_connection;
    }

    public Connection getLogin() {
        return m_connection;
    }

    public Connection getDataFeed() {
        return m_connection;
    }

    /** Starts the market data feed of the session's connection. */
    public void startFeed() {
        m_connection.startFeed();
    }

    public ConfigContext getStateNotifier() {
        return m_stateNotifier;
    }

    public EventDispatchManager getEventDispatchManager() {
        return m_eventDispatchManager;
    }

    public OptionExerciseWindowFactory getOptionExerciseFactory() {
        return getApplicationFactory().getOptionExercise();
    }

    public BacktestingToolTemplateList getBacktestingTemplates() {
        return BacktestingToolTemplateList.INSTANCE;
    }

    public String getCostText() {
        return m_config.getValue("CostText", "consolidated cost");
    }

    public String getTitlePrefix() {
        return m_appName;
    }

    /** The host of the dialogs that no window of their own asks for. */
    public elrelin.DialogHost getDefaultHost() {
        return m_defaultHost;
    }

    public int getLadderRows() {
        return Integer.parseInt(m_config.getValue("LadderRows", "10"));
    }

    public String[] getDurations() {
        return m_config.getValue("Durations", "DAY,GTC,IOC,OPG,GTD").split(",");
    }
    public ClientServices getNewsManager() {
        return m_services;
    }

    public ClientServices getDefaults() {
        return m_services;
    }

    public ClientServices getFundamentalsService() {
        return m_services;
    }

    public ClientServices getDividendService() {
        return m_services;
    }

    /** The service that loads contracts for the windows. */
    public ClientServices getContractLoader() {
        return m_services;
    }

    public ClientServices getChainService() {
        return m_services;
    }

    public ClientServices getSecDefClient() {
        return m_services;
    }

    public ClientServices getSecDefProvider() {
        return m_services;
    }

    public ClientServices getSecDefService() {
        return m_services;
    }

    public ClientServices getContractService() {
        return m_services;
    }

    private final jclient.selectmenu.KindSelector m_kindSelector = new jclient.selectmenu.KindSelector();

    /** Asks the user for the kind and symbol of the contracts that a menu item requests. */
    public jclient.selectmenu.KindSelector getKindSelector() {
        return m_kindSelector;
    }

    private final trader.common.EligibleOrderFilter m_orderFilter = new trader.common.EligibleOrderFilter();
    private final DefaultOrderRouter m_defaultRouter = new DefaultOrderRouter();

    /** Keeps the contracts found for an order that an order can be entered for. */
    public trader.common.EligibleOrderFilter getOrderFilter() {
        return m_orderFilter;
    }

    /** Routes the contracts found for an order when no window routes them. */
    public DefaultOrderRouter getDefaultRouter() {
        return m_defaultRouter;
    }

    public ClientServices getContractHandler() {
        return m_services;
    }

    public ClientServices getContractLookup() {
        return m_services;
    }

    public ClientServices getRequestManager() {
        return m_services;
    }

    public ClientServices getQueryRegistry() {
        return m_services;
    }

    public ClientServices getPositionService() {
        return m_services;
    }

    /** Closes the positions of the selected account, as the user chooses. */
    public PositionService positionService() {
        return m_positionService;
    }

    public ClientServices getPortfolioServices() {
        return m_services;
    }

    public ClientServices getModelServices() {
        return m_services;
    }

    public ClientServices getModelService() {
        return m_services;
    }

    public ClientServices getScannerServices() {
        return m_services;
    }

    public ScannerService getScanService() {
        return ScannerService.getInstance();
    }

    /** Opens the pages of the account portal. */
    public SsoHandler getSsoHandler() {
        return m_ssoHandler;
    }

    public SsoHandler getSessionHolder() {
        return m_ssoHandler;
    }

    public ClientServices getRouteProvider() {
        return m_services;
    }

    public ClientServices getTools() {
        return m_services;
    }

    /** The hotkeys of the session are reached through the context. */
    public AppContext getHotkeySupport() {
        return this;
    }

    /** The hotkeys of the main window, which apply across the client. */
    public MainWinHotkeyMgr getHotkeyManager() {
        return getMainFrame().getHotkeyManager();
    }

    public MainWinHotkeyMgr getHotkeyMgr() {
        return getHotkeyManager();
    }

    public MainWinHotkeyMgr hotkeyMgr() {
        return getHotkeyManager();
    }

    public ClientServices getComboServices() {
        return m_services;
    }

    public ClientServices getFactoryLoader() {
        return m_services;
    }

    public ClientServices getMessageLog() {
        return m_services;
    }

    public ClientServices getMessages() {
        return m_services;
    }

    /** The UI configuration of the session is held here; its change notifier tells the views. */
    public AppContext getUiConfig() {
        return this;
    }

    public ClientServices getEventRules() {
        return m_services;
    }

    public ClientServices getMarket() {
        return m_services;
    }

    public ClientServices getExchangeData() {
        return m_services;
    }

    public ClientServices getModel() {
        return m_services;
    }

    public ApiServer getApiClient() {
        return m_apiServer;
    }

    public ClientServices getPortfolio() {
        return m_services;
    }

    /** The session's rebalance tool. */
    public RebalancerFactory getRebalanceManager() {
        return getApplicationFactory().getRebalancer();
    }

    /** The session's description viewer. */
    public DescriptionManager getDescriptionManager() {
        return m_descriptionManager;
    }

    /** As getPortfolioManager. */
    public PortfolioManager portfolio() {
        return getPortfolioManager();
    }

    public PortfolioManager getPortfolioManager() {
        return m_portfolioManager;
    }

    public ClientServices getPositionData() {
        return m_services;
    }

    public ScannerMonitor getScannerMonitor() {
        return m_scannerMonitor;
    }

    public ClientServices getMarketData() {
        return m_services;
    }

    public ClientServices notifications() {
        return m_services;
    }

    /** The queue of the context's tasks: {@link #post(Runnable)} runs them in order. */
    public AppContext taskQueue() {
        return this;
    }

    public Desktop getFrames() {
        return m_desktop;
    }

    public Desktop getContentManager() {
        return m_desktop;
    }

    /** The actions of the session run in the context of the main window's hotkeys. */
    public MainWinHotkeyMgr getActionContext() {
        return getHotkeyManager();
    }

    public Desktop getToolbarSettings() {
        return m_desktop;
    }

    public Orders getActions() {
        return m_orders;
    }

    public Connection getSessionEvents() {
        return m_connection;
    }

    public boolean hasSessionEvents() {
        return m_connection.isConnected();
    }

    public ConfigNavigator getConfigNavigator() {
        return m_configNavigator;
    }
    public PageRegistry getPageManager() {
        return m_pages;
    }

    public Page getMainPage() {
        return m_pages.getMainPage();
    }

    public PageNotifier getPageNotifier() {
        return m_pages.getNotifier();
    }

    public Desktop getTheme() {
        return m_desktop;
    }

    public Desktop getContentRegistry() {
        return m_desktop;
    }

    public Desktop getTabRegistry() {
        return m_desktop;
    }

    public Desktop getViews() {
        return m_desktop;
    }

    public Desktop getMonitors() {
        return m_desktop;
    }

    public Desktop getCurrentRow() {
        return m_desktop;
    }

    public Desktop getLayoutLoader() {
        return m_desktop;
    }

    public Desktop getUiContext() {
        return m_desktop;
    }

    public CloseableFrame getDataCache() {
        return m_desktop.getActiveFrame();
    }

    public String getDefaultTab() {
        return m_config.getValue("DefaultTab", "GeneralSettings");
    }

    public boolean isAlternate() {
        return m_features.isEnabled("Alternate");
    }

    public Features getPortfolioSettings() {
        return m_features;
    }

    public AccountModel calculators() {
        return m_accountModel;
    }

    public ActionService getActionService() {
        return m_actionService;
    }

    public feature.combo.position.ComboPositionService getComboPositionService() {
        return m_comboPositionService;
    }

    /** The tables of the positions of the partitions. */
    public feature.partitions.PartitionContext positionTables() {
        return feature.partitions.PartitionContext.getInstance();
    }

    /** The selected account's position in the spread, or null when it holds none. */
    public feature.combo.position.ComboPosition findSpreadTrade(MarketDataContract spread, jcolumn.portfolio.PositionView view) {
        return MarketDataContract.isEmpty(spread) ? null
                : m_comboPositionService.findPosition(getSelectedAccount(), view, spread.getConid());
    }

    public ClientServices getExerciseHandler() {
        return m_services;
    }

    public ClientServices getDividendCache() {
        return m_services;
    }

    public ClientServices dividends() {
        return m_services;
    }

    public ClientServices getVirtualPositions() {
        return m_services;
    }

    public ClientServices getLinks() {
        return m_services;
    }

    public ContractDirectory contractLookup() {
        return m_contracts;
    }

    public Orders getOrderService() {
        return m_orders;
    }

    /** Selling options needs the server's entitlement. */
    public boolean isSellOptionsSupported() {
        return getPermissions().isEntitled("SellOptions");
    }

    public UiRegistry getUiRegistry() {
        return m_uiRegistry;
    }

    public PageRules getPageRules() {
        return m_pageRules;
    }

    public Connection getFixConnection() {
        return m_connection;
    }

    public Connection tradingState() {
        return m_connection;
    }

    public Connection getLaunch() {
        return m_connection;
    }

    public Config getLogConfig() {
        return m_config;
    }

    public Config getUserDirs() {
        return m_config;
    }

    /** True when the logged-in user is one of the demo users. */
    public boolean isDemo() {
        return m_loginUser != null && m_loginUser.isDemo();
    }

    public void showMessage(String message) {
        javax.swing.JOptionPane.showMessageDialog(getActiveWindow(), message, m_appName, javax.swing.JOptionPane.INFORMATION_MESSAGE);
    }

    public void showModule(ModuleId module) {
        m_propertySupport.firePropertyChange("module", null, module);
    }

    /** Tells the state observers that the session's state changed. */
    public void refreshState() {
        m_stateNotifier.fire();
    }

    public void addLoginListener(Listener<LoginEvent> listener) {
        m_loginListeners.add(listener);
    }

    public void removeLoginListener(Listener<LoginEvent> listener) {
        m_loginListeners.remove(listener);
    }

    public void addMessageListener(MessageListener<FixMessage> listener) {
        m_messageListeners.add(listener);
    }

    public void removeMessageListener(MessageListener<FixMessage> listener) {
        m_messageListeners.remove(listener);
    }

    /** The news messages received for the context, in arrival order. */
    public static List<NewsMessage> messageQueue(AppContext context) {
        return context.m_newsMessages;
    }

    /** Hands a message from the session's connection to the message listeners. */
    public void onMessage(FixMessage message) {
        answerSecDef(message);
        answerSpecs(message);
        List<Callback<FixMessage>> callbacks;
        synchronized (m_versionListeners) {
            callbacks = new ArrayList<Callback<FixMessage>>(m_versionListeners);
        }
        for (Callback<FixMessage> c : callbacks) {
            c.onEvent(message);
        }
        for (MessageListener<FixMessage> l : m_messageListeners) {
            l.onMessage(message);
        }
    }

    public ApiServer getApiServer() {
        return m_apiServer;
    }

    public DeepBook getDeepBook() {
        return m_deepBook;
    }

    public Features getUiSettings() {
        return m_features;
    }

    public FontRegistry getFontNotifier() {
        return m_fonts;
    }

    /** The page models of the session, with which tile tables register. */
    public PageRegistry tableRegistry() {
        return m_pages;
    }

    /** The user's preferences. */
    public Features preferences() {
        return getPreferences();
    }

    /** The user's settings of the client, such as the composition tiles' weight type. */
    public Features getClientConfig() {
        return getPreferences();
    }

    public PageRegistry getPageRegistry() {
        return m_pages;
    }

    public boolean isExtended() {
        return isExtendedMode();
    }

    public boolean isFitToWidth() {
        return m_features.isEnabled("FitToWidth");
    }

    public boolean isStrategyEnabled() {
        return m_features.isEnabled("Strategy");
    }

    public AccountSpec selectedAccount() {
        return getSelectedAccount();
    }

    public Account account() {
        return m_account;
    }

    // ---- requests to the server -------------------------------------------------------------

    /** The connection to the server that the login opened; null while logged out. */
    public obtator.jconnection.Connection getServerConnection() {
        return m_serverConnection;
    }

    /** The login hands over the connection once the session is up, and null when it ends. */
    public void setServerConnection(obtator.jconnection.Connection connection) {
        obtator.jconnection.Connection old = m_serverConnection;
        if (old instanceof JTSAuthConnection) {
            ((JTSAuthConnection) old).removeMessageHandler(m_serverMessages);
        }
        m_serverConnection = connection;
        if (connection instanceof JTSAuthConnection) {
            ((JTSAuthConnection) connection).addMessageHandler(m_serverMessages);
            m_accountModel.resubscribePositions();
        }
    }

    /**
     * Sends the message over the server connection, numbered in the sequence of the connection's
     * FIX session. False when there is no connection or the write failed.
     */
    public boolean send(FixMessageBase message) {
        obtator.jconnection.Connection connection = m_serverConnection;
        if (!(connection instanceof JTSAuthConnection) || !connection.isConnected()) {
            jutils.ErrorLog.log("Not connected, message not sent: " + message.getClass().getSimpleName());
            return false;
        }
        message.onSend();
        final String body = message.writeBody();
        return ((JTSAuthConnection) connection).sendFix(new obtator.jfix.FixMessageBase(message.getMsgType()) {
            @Override
            public void writeBody(StringBuffer sb) {
                sb.append(body);
            }
        });
    }

    /**
     * A message of the server connection goes to its reader: scanner answers to the scanner
     * registry, execution reports to the orders and, when they report a fill (150 1, 2 or F), to
     * the trades, positions and account summaries to the account model, historical data replies
     * to their query's handler, quotes to the market data that asked for them, the rest to the
     * message listeners.
     */
    private void dispatch(int kind, FixMessage message) {
        if (kind == 10002 || kind == 10005) {
            ScannerService.getInstance().getRegistry().handleMessage(new ContractRef(toText(message)));
        } else if ("8".equals(message.getFirst("35"))) {
            m_orderManager.onExecutionReport(message);
            String execType = message.getFirst("150");
            if (execType != null && !"1".equals(execType) && !"2".equals(execType) && !"F".equals(execType)) {
                return;
            }
            Execution execution = new Execution(m_trades, toCodec(message));
            m_trades.add(execution);
            if (execution.getAccount() != null) {
                m_accountModel.forSpec(execution.getAccount()).addExecution(execution);
            }
        } else if (kind == 6) {
            readPositions(toCodec(message));
        } else if (kind == 30) {
            readSummary(toCodec(message));
        } else if (kind == solleza.xml.QueryMessage.HMDS_QUERY) {
            answerQuery(message);
        } else if (m_services.lookup(message.getFirst("262")) instanceof MarketData) {
            ((MarketData) m_services.lookup(message.getFirst("262"))).onQuote(message);
        } else {
            onMessage(message);
        }
    }

    /** A historical data reply goes to the handler registered under its request id, once. */
    @SuppressWarnings("unchecked")
    private void answerQuery(FixMessage message) {
        Object handler = m_services.unregister(message.getFirst("6556"));
        if (handler instanceof Callback) {
            ((Callback<FixMessage>) handler).onEvent(message);
        } else {
            jutils.ErrorLog.log("No handler for historical data reply " + message.getFirst("6556"));
        }
    }

    /** The account summary: the net liquidation value, and the cash in the base and the account's currency. */
    private void readSummary(TextCodec message) {
        String accountId = message.getString(1);
        ArString names = message.get("6062");
        ArString values = message.get("6063");
        ArString currencies = message.get("15");
        if (accountId == null || names == null || values == null) {
            return;
        }
        BalanceList balances = new BalanceList();
        for (int i = 0; i < names.size() && i < values.size(); i++) {
            double value = TextCodec.parseDouble(values.get(i));
            m_accountModel.forSpec(new AccountSpec(accountId)).setValue(names.get(i), value);
            if ("NetLiquidation".equals(names.get(i))) {
                m_accountModel.putSummary(accountId, new AccountSummary(
                        new AccountEntry(new AccountSpec(accountId), value, names.get(i), true), value));
            } else if ("TotalCashValue".equals(names.get(i))) {
                balances.add(new AccountBalance("BASE", value));
                if (currencies != null && i < currencies.size()) {
                    balances.add(new AccountBalance(currencies.get(i), value));
                }
                m_accountModel.setCashBalance(value);
            }
        }
        m_accountModel.setBalances(accountId, balances);
    }

    /**
     * The positions of an account, by conid: the long less the short quantity, the average cost
     * and the market price of each. They replace the positions that the account model held.
     */
    private void readPositions(TextCodec message) {
        String accountId = message.getString(6095);
        ArString conids = message.get("6008");
        if (accountId == null) {
            return;
        }
        Map<Integer, elradex.Decimals> positions = new java.util.HashMap<Integer, elradex.Decimals>();
        for (int i = 0; conids != null && i < conids.size(); i++) {
            double quantity = TextCodec.parseDouble(message.get("704").get(i)) - TextCodec.parseDouble(message.get("705").get(i));
            elradex.Decimals position = new elradex.Decimals(message.get("55").get(i), accountId, null, quantity,
                    TextCodec.parseDouble(message.get("6").get(i)));
            position.setMidPrice(TextCodec.parseDouble(message.get("44").get(i)));
            positions.put(Integer.valueOf(conids.get(i)), position);
        }
        m_accountModel.setPositions(accountId, positions);
    }

    private static TextCodec toCodec(FixMessage message) {
        if (message instanceof TextCodec) {
            return (TextCodec) message;
        }
        TextCodec codec = new TextCodec();
        for (Map.Entry<String, ArString> field : message.fields().entrySet()) {
            codec.setValues(field.getKey(), field.getValue());
        }
        return codec;
    }

    private static String toText(FixMessage message) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, ArString> field : message.fields().entrySet()) {
            for (String value : field.getValue()) {
                text.append(field.getKey()).append('=').append(value).append('\u0001');
            }
        }
        return text.toString();
    }

    /** The requests of the session are sent by the context. */
    public AppContext requests() {
        return this;
    }

    /** Asks the server for the contracts of the symbol; the answer goes to the callback. */
    public void send(Component owner, String symbol, String title, ProcessCallback callback) {
        requestSecDefs(SecDefRequest.create(symbol, InstrumentDetails.DEFAULT, null, 0), title, callback);
    }

    /**
     * Asks the server for the contracts of the request; the processor that the factory makes for
     * the request, the connection and the router takes the answer.
     */
    public void requestContract(Connection connection, ContractRequest request, OrderRouter router, ProcessorFactory factory) {
        ContractProcessor processor = factory.createProcessor(request, connection, router);
        SecDefRequest fix = SecDefRequest.create(request.getSymbol(), request.getKind(), null, request.getId());
        requestSecDefs(fix, request.getTitle(), processor);
    }

    /** Asks the server for the definitions of the contract that the descriptor describes. */
    public void requestSecDef(jfix.ContractDescriptor descriptor, SecDefProcessor processor) {
        SecDefRequest fix = SecDefRequest.create(descriptor.getSymbol(), descriptor.getKind(), descriptor.getExchange(), descriptor.getId());
        fix.setLocalSymbol(descriptor.getLocalSymbol());
        requestSecDefs(fix, descriptor.getSymbol(), processor);
    }

    /** Asks the server for the instruments of the leg; the definitions go to the callback. */
    public void send(Leg leg, ProcessCallback callback) {
        requestSecDefs(leg.toSecDefRequest(), leg.toString(), callback);
    }

    /** Asks the server for the contracts of the news topic, by its code and type; the task takes the answer. */
    public void submit(NewsTopic topic, SearchTask task) {
        requestSecDefs(SecDefRequest.create(topic.getCode(), topic.getSecType(), null, 0), topic.getCode(), task);
    }

    /** Asks the server for the option chain of the leg; the listener gets its months and strikes. */
    public void send(Leg leg, SelectionListener listener) {
        requestSecDefs(leg.toSecDefRequest(), leg.toString(), event -> listener.onResult(leg.chainOf(event.getResults())));
    }

    /** Asks the server for the option parameters of the leg; the listener gets the answer's groups. */
    public void send(Leg leg, ResponseListener listener) {
        SecDefRequest request = leg.toSecDefRequest();
        m_pendingSpecs.put(request.getRequestId(), listener);
        if (!send(request)) {
            m_pendingSpecs.remove(request.getRequestId());
            listener.onError(leg, "The request could not be sent");
        }
    }

    /** The answer to an option parameters request goes, as read from its fields, to its listener. */
    private void answerSpecs(FixMessage message) {
        String requestId = message.getFirst(String.valueOf(RequestIdMessageBase.REQUEST_ID));
        ResponseListener listener = requestId != null ? m_pendingSpecs.remove(requestId) : null;
        if (listener == null) {
            return;
        }
        listener.onResponse(new jfix.ContractSpec(toText(message)));
    }

    /**
     * Asks the server for the contract of the combo; the callback that the factory makes for the
     * request hands the definitions to the handler.
     */
    public void sendCombo(ComboSource source, ComboOrderRequest request, ResultHandler handler, ComboFactory factory) {
        requestSecDefs(request.toSecDefRequest(), "Combo", factory.create(request, source, handler));
    }

    public void requestSecDefs(SecDefRequest request, String title, ProcessListener listener) {
        m_pendingSecDefs.put(request.getRequestId(), new PendingSecDef(title, listener));
        if (!send(request)) {
            PendingSecDef pending = m_pendingSecDefs.remove(request.getRequestId());
            if (pending != null) {
                listener.process(new ProcessEvent(title, pending.m_secDefs));
            }
        }
    }

    /** The answer to a security definition request goes to the listener that waits for it. */
    private void answerSecDef(FixMessage message) {
        String requestId = message.getFirst(String.valueOf(RequestIdMessageBase.REQUEST_ID));
        PendingSecDef pending = requestId != null ? m_pendingSecDefs.get(requestId) : null;
        if (pending == null) {
            return;
        }
        // One answer comes per match, each with the number of matches in 393; 393=0 is no match.
        int total = message.contains("393") ? message.getInt("393") : 1;
        if (total > 0) {
            pending.m_secDefs.add(new SecDef(toCodec(message)));
        }
        if (pending.m_secDefs.size() >= total && m_pendingSecDefs.remove(requestId) != null) {
            pending.m_listener.process(new ProcessEvent(pending.m_title, pending.m_secDefs));
        }
    }

    /** A security definition request waiting for its answers. */
    private static final class PendingSecDef {
        final String m_title;
        final ProcessListener m_listener;
        final SecDefList m_secDefs = new SecDefList();

        PendingSecDef(String title, ProcessListener listener) {
            m_title = title;
            m_listener = listener;
        }
    }

    public boolean sendRequest(FixMessageBase request) {
        return send(request);
    }

    /** Sends the security definition request; its answers go to the listener. */
    public void sendRequest(SecDefRequest request, ProcessListener listener) {
        requestSecDefs(request, request.toString(), listener);
    }

    public boolean sendQuery(FixMessageBase query) {
        return send(query);
    }

    /**
     * Sends a historical data query; its reply goes to the handler registered under its request
     * id. A null route sends it to the query's own service.
     */
    public boolean sendQuery(solleza.xml.Query query, String route) {
        return send(new solleza.xml.QueryMessage(query, route));
    }

    /** The id of the server session, 0 while there is none. */
    public int getId() {
        obtator.jconnection.Connection connection = m_serverConnection;
        return connection != null ? connection.getSessionId() : 0;
    }

    /** The service registered for the route, or null when the session has none. */
    public Object findRoute(String route) {
        return m_serviceRegistry.lookup(route);
    }

    // ---- session services -------------------------------------------------------------------

    /** The manager of the account's models, created on first use; it hears the session's messages. */
    public synchronized ModelManager getModelManager() {
        if (m_modelManager == null) {
            m_modelManager = new ModelManager(new AccountContext() {
                @Override
                public String getCurrentAccount() {
                    return AppContext.this.getCurrentAccount();
                }

                @Override
                public String getDefaultAccount() {
                    return m_accountModel.getDefaultAccountId();
                }
            });
            m_modelManager.attach(this);
        }
        return m_modelManager;
    }

    /** What the investment models ask about the session's accounts is answered here. */
    public synchronized portfolio.model.PortfolioDataController getPortfolioDataController() {
        if (m_portfolioData == null) {
            m_portfolioData = new portfolio.model.PortfolioDataController(this);
        }
        return m_portfolioData;
    }

    public portfolio.model.PortfolioDataController getAccountServices() {
        return getPortfolioDataController();
    }

    /** Trading needs a logged-in session that is not read-only. */
    public boolean canTrade() {
        return m_loggedIn && !isReadOnly();
    }

    public UserProfile getUserProfile() {
        return new UserProfile(m_loggedIn, canTrade(), isAlternate());
    }

    public Features displayOptions() {
        return m_features;
    }

    public Features entitlements() {
        return m_features;
    }

    public Features.Positions getPositions() {
        return m_features.new Positions();
    }

    public Settings configuration() {
        return m_settings;
    }

    public AccountModel accountNames() {
        return m_accountModel;
    }

    public AccountModel accountSettings() {
        return m_accountModel;
    }

    public AccountModel cashModel() {
        return m_accountModel;
    }

    public AccountModel getModels() {
        return m_accountModel;
    }

    public AccountModel getSummaryProvider() {
        return m_accountModel;
    }

    @Override
    public Features getSessionInfo() {
        return m_features;
    }

    /** Combo grouping is blocked while the server turns it off for the session. */
    @Override
    public boolean isComboGroupingBlocked() {
        return m_features.isEnabled("ComboGroupingBlocked");
    }

    @Override
    public boolean isComboGroupingDisabled() {
        return !m_features.isEnabled("ComboGrouping");
    }

    @Override
    public AccountModel getPositionModel() {
        return m_accountModel;
    }

    @Override
    public AccountModel getAccountEvents() {
        return m_accountModel;
    }

    @Override
    public boolean hasAccountInfo() {
        return hasAccountData();
    }

    @Override
    public AccountSpec getAccountSpec() {
        return getSelectedAccount();
    }

    @Override
    public boolean isViewMenuEnabled() {
        return m_features.isEnabled("ViewMenu");
    }

    @Override
    public void addConfigurationListener(String name, ConfigurationListener listener) {
        m_configListeners.computeIfAbsent(name, k -> new CopyOnWriteArrayList<ConfigurationListener>()).add(listener);
    }

    @Override
    public void removeConfigurationListener(String name, ConfigurationListener listener) {
        List<ConfigurationListener> listeners = m_configListeners.get(name);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /** Runs the handlers of dispatched events, one after the other. */
    public ExecutorService getEventExecutor() {
        return m_eventExecutor;
    }

    /** Tells its listeners when the UI configuration changed: when new settings were applied. */
    public ChangeSupport getChangeNotifier() {
        return m_uiConfigChanges;
    }

    public PropertySupport getPropertyNotifier() {
        return m_propertySupport;
    }

    public PropertySupport getUnitNotifier() {
        return m_propertySupport;
    }

    public SidecarScannerFeature getSidecarScannerManager() {
        return m_sidecarScanner;
    }

    public FeatureSelector getFeatureTracker() {
        return m_featureSelector;
    }

    public boolean isFeatureEnabled(FeatureKey key) {
        return m_featureSelector.isEnabled(key);
    }

    public UsageTracker getUsageTracker() {
        return new UsageTracker();
    }

    /** The tab that the user works in, in the frame that was activated last; null if none. */
    public TabContext getTabContext() {
        CloseableFrame frame = m_desktop.getActiveFrame();
        return frame != null ? frame.activeTab() : null;
    }

    /** The text of a window's title. */
    public String createTitle(WindowTitle title) {
        return title.getText();
    }

    /** Opens the address in the user's browser. */
    public void openUrl(String url) {
        try {
            java.awt.Desktop.getDesktop().browse(new URI(url));
        } catch (IOException | URISyntaxException | UnsupportedOperationException e) {
            ErrorLog.error("Can't open " + url, e);
        }
    }

    /** Whether executions make the trades window blink. */
    public ExecutionMonitor getExecutionMonitor() {
        return m_executionMonitor;
    }

    /** The window of the session's trades: the main frame, whose activity monitor lists them. */
    public TradesWindow getTradesWindow() {
        return new TradesWindow() {
            @Override
            public boolean isOpen() {
                MainFrame frame = m_mainFrame;
                return frame != null && frame.isShowing();
            }

            @Override
            public boolean isMinimized() {
                MainFrame frame = m_mainFrame;
                return frame != null && (frame.getExtendedState() & Frame.ICONIFIED) != 0;
            }
        };
    }

    /** Whether orders are confirmed before they are sent; on unless the user turned it off. */
    public boolean confirmationsEnabled() {
        return !"false".equals(m_features.getPreference("confirmations"));
    }

    /** Whether the user chose not to be warned about revocable exercise instructions. */
    public boolean revocableWarningsSuppressed() {
        return "true".equals(m_features.getPreference("suppressRevocableWarnings"));
    }

    /** True for a simulated (paper trading) session. */
    public boolean isSimulated() {
        LoginUser user = m_loginUser;
        return user != null && user.isSimulated();
    }

    /** The key of the session that requests are made under. */
    public int getKey() {
        return getId();
    }

    public boolean hasAdvisor() {
        return m_accountModel.isAdvisor();
    }

    /** True while the session has no connection to the server. */
    public boolean isOffline() {
        return !m_connected;
    }

    /** The queue of the messages and announcements shown to the user. */
    public static RequestProcessor getMessageService() {
        return s_messageService;
    }

    /** The manager of the option trader windows, created on first use. */
    public synchronized OptionTraderManager getOptionTraderManager() {
        if (m_optionTraderManager == null) {
            m_optionTraderManager = new OptionTraderManager();
        }
        return m_optionTraderManager;
    }

    public SelectorSettings getSelectorSettings() {
        return m_selectorSettings;
    }

    public FeatureSelector getSelectorSupport() {
        return m_featureSelector;
    }

    /** Soliciting and facilitating orders for clients needs the server's entitlement. */
    public boolean allowsSolicitation() {
        return getPermissions().isEntitled("Solicitation");
    }

    /** Building delta neutral combos needs the server's entitlement. */
    public boolean allowsNeutralCombo() {
        return getPermissions().isEntitled("NeutralCombo");
    }

    /**
     * The first item selected where the keyboard focus is; an item without a contract when
     * nothing is selected there.
     */
    public pelbetec.selection.SelectedItem getActiveSelection() {
        pelbetec.selection.SelectedItem[] items = pelbetec.HotkeyAction.getSelectedItems(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
        return items.length > 0 ? items[0] : new pelbetec.selection.SelectedItem(null, null, pelbetec.selection.SelectionMode.NONE);
    }

    /** The market data subscription pages of the account. */
    public SubscriptionManager getSubscriptionManager() {
        return m_subscriptionManager;
    }

    /** The state of the underlying row of the selected contract. */
    public UnderlyingSupport getUnderlyingSupport() {
        return m_underlyingSupport;
    }

    /** The services of the accounts, such as the store of the chosen account lists. */
    public AccountModel accountServices() {
        return m_accountModel;
    }

    /** Records the use of features in the feature selector. */
    public class UsageTracker {
        public void record(FeatureKey key) {
            m_featureSelector.markUsed(key);
        }
    }

    /** The queue of the background tasks; the context posts them. */
    public AppContext eventQueue() {
        return this;
    }

    public ClientExecutors executor() {
        return m_executors;
    }

    /** The account sets that the user chose, with the one selected. */
    public AccountStore getAccountSets() {
        return m_accountModel.accountStore();
    }
}
