/*
 * Stores analytics options: volatility units, reference price type, beta calculation method, saved
 * reports, the check-risk cache mode, portfolio file chooser settings and several display flags.
 * Enum-like choices are kept as string keys or serialized text and turned back into types on each
 * read. migrate brings older stored data up to CURRENT_VERSION and refreshes the portfolio update
 * mode from the client. Two setters have side effects. Changing volatility units fires a property
 * change and tells the scanner manager. Changing the local bid/ask IV flag logs the change and
 * pushes it to the analytics service when one is registered.
 */
package belvalio;

import java.io.Serializable;

import com.ib.nia.Nia;
import com.ib.risknav.beta.CalculationMethod;

import elradex.AppEnvironment;

import iserver.ServerContext;

import jclient.login.UserDirUsage;
import jclient.AppClient;

import jfix.RefPriceType;
import jfix.VolType;

import veldaren.filechooser.FileChooserSettings;

import jutils.ErrorLog;

import jxmlable.ParseOnly;

import scanner.ScannerManager;

public class AnalyticsSettings implements Serializable {
    public static final String PROPERTY_VOL_TYPE = "Volatility Units";
    public static final String DEFAULT_PORTFOLIO_UPDATE = ErrorLog.EMPTY;
    /**
     * migrate compares the stored version with this; data saved before it carries 0 and so goes
     * through the one-time report trimming.
     */
    private static final int CURRENT_VERSION = 1;
    
    private int m_version;
    
    /**
     * Nothing in this class writes these three flags; they are exposed only through the deprecated
     * getters and their aliases below.
     */
    @ParseOnly private boolean m_showVolup;
    @ParseOnly private boolean m_showVoldown;
    @ParseOnly private boolean m_showTdown;
    
    private boolean m_hedgeColumn;
    private boolean m_estimateOptMdlPrice;

    private boolean m_whatifOnIbisStartup = true;
    private boolean m_useLocalBidAskIV = false;
    
    private boolean m_showAbsoluteVolatilityChange = true;
    /**
     * May still end up null through setCacheCheckRisk; getCacheCheckRisk then falls back to
     * AUTO_OFF.
     */
    private IACheckRiskCacheType m_cacheCheckRisk = IACheckRiskCacheType.AUTO_OFF;

    private boolean m_risknavDraggableFramesFirstRun = true;
    
    private String m_report1;
    private String m_report2;
    private String m_report3;
    private String m_report4;
    private String m_reportAutosave;

    private String m_betaCalculationParamsRaw;

    private int m_actualReport = 2;
    private int m_clonedPfType = 0;
    
    /**
     * Used by migrate only as the starting directory when it creates chooser settings.
     */
    @ParseOnly private String m_portfolioDirectory;
    private FileChooserSettings m_portfolioChooserSettings;

    @ParseOnly private boolean m_visibleSingleSelectedAcccount;

    private String m_optModEdConfig;

    /** The horizon in days of the exchange rates that the analytics ask for; none for spot rates. */
    private Integer m_horizon;
    
    public VolType getVolUnits() {
        return VolType.fromKey(m_volUnits);
    }

    public RefPriceType getReferencePriceType() {
        return RefPriceType.fromKey(m_referencePriceType);
    }
    
    /**
     * Both values are stored as keys and converted with fromKey on every read.
     */
    private String m_volUnits = VolType.DEFAULT.getKey();
    private String m_referencePriceType = RefPriceType.DEFAULT.getKey();
    /**
     * migrate overwrites this from the client's portfolio settings each time it runs, whatever the
     * stored version.
     */
    private String m_portfolioUpdate = DEFAULT_PORTFOLIO_UPDATE;

    @Deprecated
    public boolean isShowVolup() {
        return m_showVolup;
    }
    
    @Deprecated
    public boolean isShowVoldown() {
        return m_showVoldown;
    }
    
    @Deprecated
    public boolean isShowTdown() {
        return m_showTdown;
    }

    public String getReport1() {
        return m_report1;
    }
    
    public String getReport2() {
        return m_report2;
    }
    
    public String getReport3() {
        return m_report3;
    }
    
    public String getReport4() {
        return m_report4;
    }

    public String getReportAutosave() {
        return m_reportAutosave;
    }
    
    public CalculationMethod getBetaCalculationParams() {
        // Parses the text that setBetaCalculationParams stored through serialize().
        return CalculationMethod.valueOf( m_betaCalculationParamsRaw );
    }

    public int getActualReport() {
        return m_actualReport;
    }
    
    public String getOptModEdConfig() {
        return m_optModEdConfig;
    }
    
    public boolean isPercentVolatility() {
        return getVolUnits() == VolType.PERCENT;
    }
    
    public boolean isVisibleSingleSelectedAccount() {
        return m_visibleSingleSelectedAcccount;
    }
    
    public boolean isShowAbsoluteVolatilityChange() {
        return m_showAbsoluteVolatilityChange;
    }
    
    public Integer getHorizon() {
        return m_horizon;
    }

    public int getClonedPfType() {
        return m_clonedPfType;
    }

    public IACheckRiskCacheType getCacheCheckRisk() {
        return m_cacheCheckRisk != null ? m_cacheCheckRisk : IACheckRiskCacheType.AUTO_OFF;
    }

    public boolean isHedgeColumn() {
        return m_hedgeColumn;
    }
    
    public boolean isEstimateOptMdlPrice() {
        return m_estimateOptMdlPrice;
    }
    
    public boolean isWhatifOnIbisStartup() {
        return m_whatifOnIbisStartup;
    }
    
    public boolean isRisknavDraggableFramesFirstRun() {
        return m_risknavDraggableFramesFirstRun;
    }
    
    public FileChooserSettings getPortfolioChooserSettings() {
        return m_portfolioChooserSettings;
    }
    
    public boolean isUseLocalBidAskIV() {
        return m_useLocalBidAskIV;
    }
    
    public void setVolUnits(VolType vol) {
        // Reads the old value before the key is overwritten, so the property change carries both
        // old and new units.
        VolType old = getVolUnits();

        m_volUnits = vol.getKey();
        
        // Without a client instance, only the stored key changes; no property change is fired and
        // the scanner is not told.
        if (!AppClient.hasInstance()) {
            return;
        }
        AppClient.instance().getPropertyNotifier().firePropertyChange(PROPERTY_VOL_TYPE, old, vol);

        ScannerManager.onVolatilityTypeChanged();
    }

    public void setReferencePriceType(RefPriceType refPriceType) {
        m_referencePriceType = refPriceType.getKey();
    }
    
    public void setShowAbsoluteVolatilityChange(boolean show) {
        m_showAbsoluteVolatilityChange = show;
    }
    
    public void setReport1(String report1) {
        m_report1 = report1;
    }

    public void setReport2(String report2) {
        m_report2 = report2;
    }

    public void setReport3(String report3) {
        m_report3 = report3;
    }

    public void setReport4(String report4) {
        m_report4 = report4;
    }

    public void setReportAutosave(String reportAutosave) {
        m_reportAutosave = reportAutosave;
    }

    public void setBetaCalculationParams(CalculationMethod betaCalculationParams) {
        m_betaCalculationParamsRaw = betaCalculationParams == null ? null : betaCalculationParams.serialize();
    }

    public void setActualReport(int index) {
        m_actualReport = index;
    }

    public void setOptModEdConfig(String config) {
        m_optModEdConfig = config;
    }

    public void setClonedPfType(int type) {
        m_clonedPfType = type;
    }

    public void setCacheCheckRisk(IACheckRiskCacheType type) {
        m_cacheCheckRisk = type;
    }

    /** Sets the risk cache by the number of its type: 0 keeps the results between runs, 1 does not. */
    public void setMode(int mode) {
        // mode indexes the enum's declaration order, so a value outside 0 to values().length - 1
        // throws ArrayIndexOutOfBoundsException.
        setCacheCheckRisk(IACheckRiskCacheType.values()[mode]);
    }

    public void setHedgeColumn(boolean hedgeCol) {
        m_hedgeColumn = hedgeCol;
    }
    public void setEstimateOptMdlPrice(boolean estimateOptMdlPrice) {
        m_estimateOptMdlPrice = estimateOptMdlPrice;
    }
    
    public void setWhatifOnIbisStartup(boolean whatif) {
        m_whatifOnIbisStartup = whatif;
    }
    
    public void setRisknavDraggableFramesFirstRun(boolean first) {
        m_risknavDraggableFramesFirstRun = first;
    }
    
    public void setUseLocalBidAskIV(boolean b) {
        // The early return skips the log line and the service update when nothing changes.
        if (m_useLocalBidAskIV == b) {
            return;
        }
        
        m_useLocalBidAskIV = b;
        notifyLocalBidAskIvChanged();
    }

    private static String trimReport(String report) {
        if (report == null) {
            return report;
        }
        
        int originalLength = report.length();
        // Collapses a newline followed by one or more space-newline pairs into one newline; for
        // example "a\n \n \nb" (7 chars) becomes "a\nb" (3 chars).
        report = report.replaceAll("\n( \n)+", "\n");
        int newLength = report.length();
        
        // A log line is written only when the report actually got shorter.
        if (originalLength > newLength) {
            ErrorLog.log("IA: trimmed report " + originalLength + " -> " + newLength);
        }
        
        return report;
    }
    
    public void migrate(AppClient client) {
        m_portfolioUpdate = client.getSettings().getPortfolioSettings().getUpdateMode();

        // Reports 1 to 3 are trimmed only for data stored before version 1; once the version is
        // stamped below, this block is skipped.
        if (m_version < 1) {
            m_report1 = trimReport(m_report1);
            m_report2 = trimReport(m_report2);
            m_report3 = trimReport(m_report3);
        }
    
        // Server mode never gets chooser settings, so getPortfolioChooserSettings can return null
        // there. Otherwise it starts in the stored directory, or the session user directory when
        // none was stored.
        if (m_portfolioChooserSettings == null && ServerContext.instance().isServerMode() == false) {
            m_portfolioChooserSettings = new FileChooserSettings();
            m_portfolioChooserSettings.setDirectory(m_portfolioDirectory != null ? m_portfolioDirectory : client.getUserDirs().getDirectory(UserDirUsage.SESSION));
        }

        m_version = CURRENT_VERSION;
    }
    
    private void notifyLocalBidAskIvChanged() {
        ErrorLog.logFormat("IA: Fire local bidaskiv mode change (%s)", new Object[]{m_useLocalBidAskIV ? "local" :
                "default"});

        AppEnvironment env = AppEnvironment.instance();
        // Without a registered analytics service, only the field and the log record the change.
        if (env.hasService(Nia.class)) {
            env.getNia().service().getSettings().setUseLocalBidAskIV(m_useLocalBidAskIV);
        }
    }

    public AnalyticsSettings() {
        m_hedgeColumn = false;
    }

    /* The price scan defaults, the risk cache and the model editor read these settings under
       their own names. */

    public boolean isShowVolUp() {
        return isShowVolup();
    }

    public boolean isShowVolDown() {
        return isShowVoldown();
    }

    public boolean isShowTDown() {
        return isShowTdown();
    }

    public IACheckRiskCacheType getCheckRiskCacheType() {
        return getCacheCheckRisk();
    }

    public void setCheckRiskCacheType(IACheckRiskCacheType type) {
        setCacheCheckRisk(type);
    }

    public String getConfigString() {
        return getOptModEdConfig();
    }

    public void setConfigString(String config) {
        setOptModEdConfig(config);
    }
}
