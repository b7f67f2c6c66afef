package jclient;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import jclient.login.UserDirUsage;

import feature.lineup.DailyLineupConfig;

/**
 * Session configuration received at login: plain values by key, the routable exchanges and the
 * user's directories.
 */
public class Config {
    private final Map<String, String> m_values = new ConcurrentHashMap<String, String>();
    private final List<String> m_exchanges = Collections.synchronizedList(new ArrayList<String>());
    private final AtomicInteger m_retries = new AtomicInteger();
    private volatile String m_homeDir = System.getProperty("user.home");
    private volatile int m_logLevel;
    private final DailyLineupConfig m_dailyLineupConfig = new DailyLineupConfig();

    public String getValue(String key, String defaultValue) {
        String v = m_values.get(key);
        return v != null ? v : defaultValue;
    }

    /** The title of the configuration in which the user changes the session's settings. */
    public String getValue() {
        return getValue("ConfigTitle", "Configuration");
    }

    public void setValue(String key, String value) {
        m_values.put(key, value);
    }

    public List<String> getExchanges() {
        return m_exchanges;
    }

    /** The directory kept for the given use, under the user's home directory. */
    public String getDirectory(UserDirUsage usage) {
        File dir = new File(m_homeDir, usage.getDirectoryName());
        return dir.getPath();
    }

    public String getDir(UserDirUsage usage) {
        return getDirectory(usage);
    }

    public int getLogLevel() {
        return m_logLevel;
    }

    public void setLogLevel(int level) {
        m_logLevel = level;
    }

    /** The logon part of the configuration is held here too. */
    public Config getLogonConfig() {
        return this;
    }

    public Config getSessionConfig() {
        return this;
    }

    /** How values are shown: the unit of volatilities that the analytics settings hold. */
    public Display getDisplay() {
        return new Display(AppContext.getInstance().getSettings().getRiskCache().getVolUnits());
    }

    public Config getLimits() {
        return this;
    }

    public Config news() {
        return this;
    }

    /** The time of day the session starts, "16:30" unless configured. */
    public String getSessionTime() {
        return getValue("SessionTime", "16:30");
    }

    public String getRestartOptions() {
        return getValue("RestartOptions", "");
    }

    public String getDisplayOptions() {
        return getValue("DisplayOptions", "");
    }

    /** The number of logon retries of the session; reset once the session has started. */
    public AtomicInteger getRetries() {
        return m_retries;
    }

    public int maxAccounts() {
        return Integer.parseInt(getValue("MaxAccounts", "50"));
    }

    public boolean securityTagsEnabled() {
        return Boolean.parseBoolean(getValue("SecurityTags", "true"));
    }

    private boolean flag(String key, boolean defaultValue) {
        return Boolean.parseBoolean(getValue(key, String.valueOf(defaultValue)));
    }

    /** The switches of the session. */
    public Features getFeatures() {
        return AppContext.getInstance().getFeatures();
    }

    public Features getPermissions() {
        return AppContext.getInstance().getPermissions();
    }

    /** The settings tree of the tools is held here too. */
    public Config getTree() {
        return this;
    }

    /** The settings of the performance scenarios and graphs, which the user's trader settings keep. */
    public feature.performance.scenario.model.PerformanceScenarioTraderConfig getPerformanceScenarioConfig() {
        return AppContext.getInstance().getSettings().getTraderSettings().getPerformanceScenarioConfig();
    }

    /** The settings of the portfolio page, as the session's portfolio settings keep them. */
    public portfolio.PortfolioConfig getPortfolioConfig() {
        return AppContext.getInstance().getSettings().getPortfolio().getPortfolioConfig();
    }

    public DailyLineupConfig getDailyLineupConfig() {
        return m_dailyLineupConfig;
    }

    /** The trading settings are held here too. */
    public Config getTradingSettings() {
        return this;
    }

    public Config getRebalanceSettings() {
        return this;
    }

    /** The rebalance targets are held here too. */
    public Config getTargets() {
        return this;
    }

    public boolean isSavingEnabled() {
        return flag("SaveTargets", true);
    }

    public boolean isReverseEnabled() {
        return flag("ReverseEnabled", false);
    }

    public boolean isReverseOverrideEnabled() {
        return flag("ReverseOverride", false);
    }

    public boolean isReverseBlocked() {
        return flag("ReverseBlocked", false);
    }

    public boolean isReverseByType() {
        return flag("ReverseByType", false);
    }

    /** True when restricted values need the permission of the session. */
    public boolean requiresPermission() {
        return flag("RequiresPermission", false);
    }

    public boolean isFacilitationAllowed() {
        return flag("Facilitation", false);
    }

    public boolean isSolicitationAllowed() {
        return flag("Solicitation", false);
    }

    public boolean isFacilitationLabelShown() {
        return flag("FacilitationLabel", true);
    }

    public boolean isSummaryHidden() {
        return flag("HideSummary", false);
    }

    public SsoConfig getSsoConfig() {
        return new SsoConfig();
    }

    /** The single sign-on of the session's web tools. */
    public class SsoConfig {
        public boolean isEnabled() {
            return flag("Sso", false);
        }
    }
}
