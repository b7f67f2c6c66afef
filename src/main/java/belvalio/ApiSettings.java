/*
 * Holds API connection and messaging preferences as plain mutable fields with getters and setters,
 * and resolves a few of them against shared application state. initNetworkDefaults fills an unset
 * port from defaults that depend on gateway versus workstation mode and on whether a paper-trading
 * login is active. In gateway mode it then reconciles the port and the trusted address list with
 * the stored connect settings. getLogLevel and setLogLevel share the level with the application's
 * log configuration. getRecentVerifiedAppShutdownPort reports a shutdown port only within a fixed
 * window after setVerifiedAppShutdown recorded it.
 */
package belvalio;

import ibgconnect.ConnectSettingsProvider;

import iserver.ChartController;

import jclient.AppContext;

import jxmlable.ListOfStrings;

public class ApiSettings {

    /**
     * Gateway default ports, live then paper; getDefaultPortGw returns the second only while
     * isSimulatedAccount is true.
     */
    private static final int DEFAULT_PORT_GW = 4001;
    private static final int DEFAULT_PORT_SIMULATED_TRADING_GW = 4002;

    /**
     * Workstation default ports; getDefaultPortTws returns the paper one only while
     * isSimulatedAccount is true.
     */
    public static final int DEFAULT_PORT_TWS = 7496;
    public static final int DEFAULT_PORT_SIMULATED_TRADING_TWS = 7497;

    /**
     * Initial bounds of the verified-app port range; the setters replace them independently and
     * this class enforces no ordering between start and end.
     */
    private static final int DEF_VERIFIED_APP_PORT_RANGE_MIN = 7000;
    private static final int DEF_VERIFIED_APP_PORT_RANGE_MAX = 8000;


    /**
     * Sole entry put in the trusted address list when initNetworkDefaults finds neither a current
     * list nor a non-empty stored one.
     */
    public static final String LOOPBACK_ADDRESS = "127.0.0.1";

    /**
     * Window used by getRecentVerifiedAppShutdownPort to decide whether a recorded shutdown is
     * still recent.
     */
    private static final long SILENT_PORT_KEEPING_TIME = 43200000L; //Millis in 12 hours

    public static final int DEFAULT_MAX_MESSAGES_PER_SECOND = 50;

    private boolean m_readOnlyApi = true;
    private boolean m_allowOnlyLocalhost = true;
    private boolean m_dde;
    private boolean m_socketClient;
    private boolean m_autoOpenOrdDonwload = true;
    /**
     * Zero means no port chosen yet; initNetworkDefaults fills in a default only while it is zero.
     */
    private int m_port;
    private boolean m_includeFxPositions = true;
    private boolean m_includeContinuousUpdateChanges = true;
    private boolean m_sendMessagesInEnglish = false;
    private boolean m_sendMessagesTranslated = true;
    /**
     * Fallback level that getLogLevel returns when the chart controller asks for the settings
     * level or the log configuration reports Integer.MAX_VALUE.
     */
    private int m_logLevel = 2;
    private boolean m_useNegativeAutoRange = true;
    private boolean m_overridePrecautionaryConstraints = false;
    private boolean m_bypassBondWarning = false;
    private boolean m_bypassYtwWarning = false;
    /**
     * Stays null until set or until initNetworkDefaults runs in gateway mode; the getter hands out
     * this same list object.
     */
    private ListOfStrings m_trustedIPAddresses;
    private ListOfStrings m_typesToSuppressMarketCap;
    private boolean m_showApiMsg = false;
    private boolean m_createApiMsgLogFile;
    private boolean m_showIBGConsole = false;
    private boolean m_acceptLargeSize = false;
    private boolean m_includeMktData = false;
    private boolean m_aPINotAllowedShownAfterDenyAPI;
    private boolean m_bypassCalledBondWarning = false;

    private int m_slowBufferTimeout = 30;

    private boolean m_syncAccounts;

    private String m_compExchSeparator;

    //Miliseconds timestamp.
    private long m_multichartNetDoNotShowTime;

    //Miliseconds timestamp.
    private long m_multichartDoNotShowTime;

    private int m_masterClientID = -1;

    private int m_verifiedAppPortRangeStart = DEF_VERIFIED_APP_PORT_RANGE_MIN;

    private int m_verifiedAppPortRangeEnd = DEF_VERIFIED_APP_PORT_RANGE_MAX;

    // milliseconds timestamp of the last verified app shutdown
    private long m_timeOfVerifiedAppShutdown;

    /**
     * Reported by getRecentVerifiedAppShutdownPort only while the paired timestamp is nonzero and
     * inside the keeping window.
     */
    private int m_portOfVerifiedAppShutdown;

    public boolean getDde() {
        return m_dde;
    }

    public boolean getSocketClient() {
        return m_socketClient;
    }

    public boolean getReadOnlyApi() {
        return m_readOnlyApi;
    }

    public boolean getAllowOnlyLocalhost() {
        return m_allowOnlyLocalhost;
    }

    public boolean getAutoOpenOrdDonwload() {
        return m_autoOpenOrdDonwload;
    }

    public int getPort() {
        return m_port;
    }

    public boolean getIncludeFxPositions() {
        return m_includeFxPositions;
    }

    public boolean getIncludeContinuousUpdateChanges() {
        return m_includeContinuousUpdateChanges;
    }

    public boolean getSendMessagesInEnglish() {
        return m_sendMessagesInEnglish;
    }

    public boolean getSendMessagesTranslated() {
        return m_sendMessagesTranslated;
    }

    public boolean getUseNegativeAutoRange() {
        return m_useNegativeAutoRange;
    }

    public boolean getOverridePrecautionaryConstraints() {
        return m_overridePrecautionaryConstraints;
    }

    public boolean getBypassBondWarning() {
        return m_bypassBondWarning;
    }

    public boolean getBypassYtwWarning() {
        return m_bypassYtwWarning;
    }

    public ListOfStrings getTypesToSuppressMarketCap() {
        return m_typesToSuppressMarketCap;
    }

    public int getMasterClientID() {
        return m_masterClientID;
    }

    public boolean getAcceptLargeSize() {
        return m_acceptLargeSize;
    }

    public boolean getShowApiMsg() {
        return m_showApiMsg;
    }

    public boolean getShowIBGConsole() {
        return m_showIBGConsole;
    }

    public boolean getCreateApiMsgLogFile() {
        return m_createApiMsgLogFile;
    }

    public boolean getIncludeMktData() {
        return m_includeMktData;
    }

    /**
     * True when either flag is set, so showing API messages also calls for a log file even if the
     * log-file flag itself is off.
     */
    public boolean shouldCreateApiMsgLogFile() {
        return m_createApiMsgLogFile || m_showApiMsg;
    }

    public int getSlowBufferTimeout() {
        return m_slowBufferTimeout;
    }

    public boolean getAPINotAllowedShownAfterDenyAPI() {
        return m_aPINotAllowedShownAfterDenyAPI;
    }

    public boolean getSyncAccounts() {
        return m_syncAccounts;
    }

    public boolean getBypassCalledBondWarning() {
        return m_bypassCalledBondWarning;
    }

    public String getCompExchSeparator() {
        return m_compExchSeparator;
    }

    public int getVerifiedAppPortRangeStart() {
        return m_verifiedAppPortRangeStart;
    }

    public int getVerifiedAppPortRangeEnd() {
        return m_verifiedAppPortRangeEnd;
    }

    public ListOfStrings getTrustedIPAddresses() {
        return m_trustedIPAddresses;
    }

    /**
     * When the chart controller's useSettingsLogLevel is true, the Integer.MAX_VALUE sentinel is
     * forced; otherwise the shared log configuration's level is used. A sentinel from either path
     * falls back to m_logLevel. For example, with the controller flag off and the configuration at
     * 4 the result is 4, while with the flag on the result is the stored field, 2 by default.
     */
    public int getLogLevel() {
        ChartController chartController = ChartController.getInstance();
        int logLevel;
        if (chartController.useSettingsLogLevel()) {
            logLevel = Integer.MAX_VALUE;
        } else {
            logLevel = AppContext.getInstance().getLogConfig().getLogLevel();
            
        }
        if (logLevel == Integer.MAX_VALUE) {
           logLevel = m_logLevel;
        }
        return logLevel;
    }

    public long getTimeOfVerifiedAppShutdown() {
        return m_timeOfVerifiedAppShutdown;
    }

    public int getPortOfVerifiedAppShutdown() {
        return m_portOfVerifiedAppShutdown;
    }

    public void setDde(boolean m_dde) {
        this.m_dde = m_dde;
    }

    public void setSocketClient(boolean m_socketClient) {
        this.m_socketClient = m_socketClient;
    }

    public void setReadOnlyApi(boolean m_readOnlyApi) {
        this.m_readOnlyApi = m_readOnlyApi;
    }

    public void setAllowOnlyLocalhost(boolean m_allowOnlyLocalhost) {
        this.m_allowOnlyLocalhost = m_allowOnlyLocalhost;
    }

    public void setAutoOpenOrdDonwload(boolean m_autoOpenOrdDonwload) {
        this.m_autoOpenOrdDonwload = m_autoOpenOrdDonwload;
    }

    public void setPort(int m_port) {
        this.m_port = m_port;
    }

    public void setIncludeFxPositions(boolean m_includeFxPositions) {
        this.m_includeFxPositions = m_includeFxPositions;
    }

    public void setIncludeContinuousUpdateChanges(boolean m_includeContinuousUpdateChanges) {
        this.m_includeContinuousUpdateChanges = m_includeContinuousUpdateChanges;
    }

    public void setSendMessagesInEnglish(boolean m_sendMessagesInEnglish) {
        this.m_sendMessagesInEnglish = m_sendMessagesInEnglish;
    }

    public void setUseNegativeAutoRange(boolean m_useNegativeAutoRange) {
        this.m_useNegativeAutoRange = m_useNegativeAutoRange;
    }

    public void setOverridePrecautionaryConstraints(boolean m_overridePrecautionaryConstraints) {
        this.m_overridePrecautionaryConstraints = m_overridePrecautionaryConstraints;
    }

    public void setBypassBondWarning(boolean m_bypassBondWarning) {
        this.m_bypassBondWarning = m_bypassBondWarning;
    }

    public void setBypassYtwWarning(boolean m_bypassYtwWarning) {
        this.m_bypassYtwWarning = m_bypassYtwWarning;
    }

    public void setTypesToSuppressMarketCap(ListOfStrings typesToSuppressMarketCap) {
        m_typesToSuppressMarketCap = typesToSuppressMarketCap;
    }

    public void setMasterClientID(int masterClientID) {
        this.m_masterClientID = masterClientID;
    }

    public void setAcceptLargeSize(boolean val) {
        this.m_acceptLargeSize = val;
    }

    public void setIncludeMktData(boolean val) {
        m_includeMktData = val;
    }

    public void setShowIBGConsole(boolean val) {
        m_showIBGConsole = val;
    }

    public void setCreateApiMsgLogFile(boolean val) {
        m_createApiMsgLogFile = val;
    }

    public void setShowApiMsg(boolean val) {
        m_showApiMsg = val;
    }

    public void setSlowBufferTimeout(int slowBufferTimeout) {
        m_slowBufferTimeout = slowBufferTimeout;
    }

    public void setAPINotAllowedShownAfterDenyAPI(boolean val) {
        this.m_aPINotAllowedShownAfterDenyAPI = val;
    }

    public void setSyncAccounts(boolean val) {
        this.m_syncAccounts = val;
    }

    public void setBypassCalledBondWarning(boolean bypassCalledBondWarning) {
        this.m_bypassCalledBondWarning = bypassCalledBondWarning;
    }

    public void setCompExchSeparator(String compExchSeparator) {
        this.m_compExchSeparator = compExchSeparator;
    }

    public void setVerifiedAppPortRangeStart(int verifiedAppPortRangeStart) {
        this.m_verifiedAppPortRangeStart = verifiedAppPortRangeStart;
    }

    public void setVerifiedAppPortRangeEnd(int verifiedAppPortRangeEnd) {
        this.m_verifiedAppPortRangeEnd = verifiedAppPortRangeEnd;
    }

    public void setTrustedIPAddresses(ListOfStrings trustedIPAddresses) {
        this.m_trustedIPAddresses = trustedIPAddresses;
    }

    /**
     * Writes through to the shared log configuration, so getLogLevel with the controller flag off
     * returns this level unless the configuration is changed elsewhere.
     */
    public void setLogLevel(int level) {
        m_logLevel = level;
        AppContext.getInstance().getLogConfig().setLogLevel(m_logLevel);
    }

    public void setClient(AppContext client) {
    }

    private static final AppContext getAppContext() {
        return AppContext.getInstance();
    }

    /**
     * True only while a login is in progress or complete, the account is paper trading and its
     * paper port is not disabled. Short-circuit evaluation keeps getSession() from being reached
     * when neither login state holds.
     */
    private static boolean isSimulatedAccount() {
            return (getAppContext().isLoggedIn() || getAppContext().isLoggingIn())
                && getAppContext().getSession().getAccountInfo().isPaperTrading()
                && !getAppContext().getSession().getAccountInfo().isPaperPortDisabled();

    } // end isSimulatedAccount

    /**
     * The result depends on login state at call time, so before any login it always yields
     * DEFAULT_PORT_TWS.
     */
    public static int getDefaultPortTws() {
        boolean simulatedAccount = isSimulatedAccount();
        return simulatedAccount ? DEFAULT_PORT_SIMULATED_TRADING_TWS : DEFAULT_PORT_TWS ;
    }

    private static int getDefaultPortGw() {
        boolean simulatedAccount = isSimulatedAccount();
        return simulatedAccount ? DEFAULT_PORT_SIMULATED_TRADING_GW : DEFAULT_PORT_GW ;
    }

    /**
     * The defaults read the current login state, so the port chosen here depends on when this is
     * called. A port that is already nonzero skips the first block and is changed later only by
     * the gateway reconciliation.
     */
    public void initNetworkDefaults() {
        if (m_port == 0) {
            // The paper-port flag is cleared first and set again only when a paper-trading default
            // was taken, so the flag matches the port chosen here.
            getAppContext().getSession().getAccountInfo().setPaperPortInUse(false);
            m_port = getAppContext().isGateway() ? getDefaultPortGw() : getDefaultPortTws();
            if (isSimulatedAccount()) {
                getAppContext().getSession().getAccountInfo().setPaperPortInUse(true);
            }
        }
        if (!getAppContext().isGateway()) {
            return;
        }

        // The stored port is read before reset() is called below. A stored custom port replaces
        // only a default gateway port. For example, with a live login, a stored 4100 and m_port at
        // 4001 give 4100, while an explicit m_port of 4200, or a stored 0 or 4001, leaves m_port
        // unchanged.
        int oldPort = ConnectSettingsProvider.getSettings().getPort();
        if (oldPort != 0 && oldPort != getDefaultPortGw() && m_port == getDefaultPortGw()) {
            m_port = ConnectSettingsProvider.getSettings().getPort();
        }
        ConnectSettingsProvider.getSettings().reset();

        // take over the stored trusted addresses, or allow only the loopback address
        if (m_trustedIPAddresses == null) {
            // Only a null list is filled; a list already set through setTrustedIPAddresses is kept
            // even when the stored list differs.
            if (!ConnectSettingsProvider.getSettings().getTrustedIPAddresses().isEmpty()) {
                m_trustedIPAddresses = ConnectSettingsProvider.getSettings().getTrustedIPAddresses();
            } else {
                m_trustedIPAddresses = new ListOfStrings();
                m_trustedIPAddresses.add(ApiSettings.LOOPBACK_ADDRESS);
            }
        }
    } // end initNetworkDefaults


    /**
     * isNetCon selects which of the two independent timestamps is written, and
     * getMultichartDoNotShowTime with the same flag reads that one back.
     */
    public void setMultichartDoNotShowTime(boolean isNetCon, long multichartDoNotShowTime) {
        if (isNetCon) {
            m_multichartNetDoNotShowTime = multichartDoNotShowTime;
        } else {
			this.m_multichartDoNotShowTime = multichartDoNotShowTime;
        }
    }

    public long getMultichartDoNotShowTime(boolean isNetCon) {
        if (isNetCon) {
            return m_multichartNetDoNotShowTime;
        } else {
            return m_multichartDoNotShowTime;
        }
    }

    /**
     * Records time and port together; a time of 0 makes getRecentVerifiedAppShutdownPort report
     * nothing.
     */
    public void setVerifiedAppShutdown(long timeOfVerifiedAppShutdown, int portOfVerifiedAppShutdown) {
        m_timeOfVerifiedAppShutdown = timeOfVerifiedAppShutdown;
        m_portOfVerifiedAppShutdown = portOfVerifiedAppShutdown;
    }

    /**
     * Returns the recorded port only if a time was recorded and less than the keeping window has
     * passed, else 0. A shutdown recorded at T gives the port when queried at T plus one hour and
     * 0 at T plus 13 hours.
     */
    public int getRecentVerifiedAppShutdownPort() {
        return  m_timeOfVerifiedAppShutdown != 0
                && System.currentTimeMillis() - m_timeOfVerifiedAppShutdown < SILENT_PORT_KEEPING_TIME
                ? m_portOfVerifiedAppShutdown
                : 0;
    }
}
