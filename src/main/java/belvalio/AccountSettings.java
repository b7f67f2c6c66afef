/*
 * Holds per-account display settings: whether amounts show in base currency, the average-price
 * precision step, whether combos show PnL, whether option legs are grouped into combo positions,
 * and which reallocation import input is used. Each setter returns early when the value is
 * unchanged; otherwise it stores the value and fires the listener support. That support is
 * transient and stays null until resetSupport runs, so resetSupport must come before any firing
 * setter, addListener or removeListener. refreshComboSettings reconciles the grouping flag with
 * the client's shared position settings, features and session.
 */
package belvalio;

import feature.combo.position.ComboPositionAggregation;

import jalrotor.CurrencyDisplayMode;

import jclient.AppClient;

import jcolumn.portfolio.TransferInputColumn;

import belvalio.event.ListenerSupport;
import belvalio.event.SettingsListener;

import jxmlable.DontObfuscate;

public class AccountSettings implements DontObfuscate {
    
    private boolean m_showAllInBaseCurrency = false;
    
    private int m_increaseAveragePricePrecision = 1;
    
    
    public boolean isShowAllInBaseCurrency() {
        return m_showAllInBaseCurrency;
    }
    
    public int getIncreaseAveragePricePrecision() {
        return m_increaseAveragePricePrecision;
    }
    
    public boolean isDisplayPnLOnCombos() {
        return m_displayPnLOnCombos;
    }
    
    /**
     * The input is stored as its serialized int code and turned back into the enum on each read.
     */
    public TransferInputColumn.SupportedInput getReallocationImportInput() {
        return TransferInputColumn.SupportedInput.fromSerializedCode(m_reallocationImportInput);
    }
    
    public void setReallocationImportInput(TransferInputColumn.SupportedInput input) {
        m_reallocationImportInput = input.serializedCode();
    }
    
    private boolean m_groupLegsIntoComboPositions;
    private boolean m_displayPnLOnCombos = true;
    private int m_reallocationImportInput = TransferInputColumn.SupportedInput.defaultInput().serializedCode();
    /**
     * Not kept with the stored fields; resetSupport builds a fresh, empty instance, and every
     * setter that changes a value fires through it.
     */
    private transient ListenerSupport< SettingsListener> m_support;
    
    public void resetSupport() {
        m_support = new ListenerSupport< SettingsListener>();
    }
    
    private static AppClient getApplicationClient() {
        return AppClient.instance();
    }

    /**
     * Changes the grouping flag directly without firing listeners. The first block runs only once,
     * because it sets the shared initialized flag. The later checks stop once the migrated flag is
     * set. When the feature is unsupported, the method returns before setting that flag, so these
     * checks run again on the next call. A blocked or disabled client, or a limited session, turns
     * grouping off before the migration is marked done.
     */
    public void refreshComboSettings() {
        // switch grouping on once if the feature is supported
        if (!m_groupLegsIntoComboPositions
                && !getApplicationClient().getSettings().getPositionSettings().isComboGroupingInitialized()
                && getApplicationClient().getFeatures().isComboGroupingSupported()) {
            m_groupLegsIntoComboPositions = true;
            getApplicationClient().getSettings().getPositionSettings().setComboGroupingInitialized(true);
        }

        // the remaining checks run only until the migrated flag is set
        if (getApplicationClient().getSettings().getPositionSettings().isComboGroupingMigrated()) {
            return;
        }

        if (!getApplicationClient().getFeatures().isComboGroupingSupported()) {
            return;
        }

        if (getApplicationClient().isComboGroupingBlocked() || getApplicationClient().
                isComboGroupingDisabled()) {
            m_groupLegsIntoComboPositions = false;
            getApplicationClient().getSettings().getPositionSettings()
                    .setComboGroupingMigrated(true);
            return;
        }

        if (getApplicationClient().getSessionInfo() != null && getApplicationClient().getSessionInfo().isLimitedSession()) {
            m_groupLegsIntoComboPositions = false;
        }

        getApplicationClient().getSettings().getPositionSettings().setComboGroupingMigrated(true);
    }
    
    
    public void setShowAllInBaseCurrency(boolean showAll) {
        if (showAll == m_showAllInBaseCurrency) {
            return;
        }

        m_showAllInBaseCurrency = showAll;
        m_support.fire();
    }
    
    public void setIncreaseAveragePricePrecision(int precision) {
        if (m_increaseAveragePricePrecision == precision) {
            return;
        }

        m_increaseAveragePricePrecision = precision;
        // The position model is refreshed before listeners hear of the change.
        getApplicationClient().getPositionModel().refresh();
        m_support.fire();
    }


    public void setDisplayPnLOnCombos(boolean displayPnLOnCombos) {
        if (displayPnLOnCombos == m_displayPnLOnCombos) {
            return;
        }

        m_displayPnLOnCombos = displayPnLOnCombos;
        m_support.fire();
    }
    
    public CurrencyDisplayMode getDisplayCurrencyMode() {
        return m_showAllInBaseCurrency ? CurrencyDisplayMode.BASE_CURRENCY : CurrencyDisplayMode.DEFAULT;
    }

    public ComboPositionAggregation getComboPositionAggregation() {
        // true maps to BACKOUT and false to NONE, matching the test in
        // setComboPositionAggregation.
        return m_groupLegsIntoComboPositions ? ComboPositionAggregation.BACKOUT
        : ComboPositionAggregation.NONE;
    }

    public void setComboPositionAggregation(ComboPositionAggregation mode) {
        // Any mode other than BACKOUT, including null, means no grouping.
        boolean groupCombos = mode == ComboPositionAggregation.BACKOUT;
        if (m_groupLegsIntoComboPositions == groupCombos) {
            return;
        }
        m_groupLegsIntoComboPositions = groupCombos;
        m_support.fire();
    }
    
    public void addListener(SettingsListener listener) {
        m_support.add(listener);
    }
    
    public void removeListener(SettingsListener listener) {
        m_support.remove(listener);
    }
}
