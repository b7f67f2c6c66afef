package scanner;

import java.util.ArrayList;
import java.util.List;

import jutils.ErrorLog;

import obtator.feature.configure.language.Language;

import scanner.permission.PermissionRule;

/**
 * A kind of scan, such as top percent gainers, with the instrument types it can scan.
 */
public class ScanType {
    public static final ScanType PORTFOLIO_ENHANCER = new ScanType("PORTFOLIO_ENHANCER");

    private String m_scanCode;

    private String m_displayName;

    private boolean m_percent;

    private List<String> m_instruments = new ArrayList<String>();

    private PermissionRule m_permission;

    public ScanType() {
    }

    private ScanType(String scanCode) {
        m_scanCode = scanCode;
    }

    /**
     * A scan type known only by its code.
     */
    public static ScanType create(String scanCode) {
        return new ScanType(scanCode);
    }

    public String getCode() {
        return m_scanCode;
    }

    /** The display name, else the language resource's text for the code, else the code. */
    public String getName() {
        if (ErrorLog.isNotEmpty(m_displayName)) {
            return m_displayName;
        }
        return m_scanCode == null ? null : Language.translate(m_scanCode, m_scanCode);
    }

    /**
     * True when the scan ranks by a change in percent rather than in price.
     */
    public boolean isPercentScan() {
        return m_percent || (m_scanCode != null && m_scanCode.contains("PERC"));
    }

    /**
     * The codes of the instrument types the scan works on.
     */
    public List<String> getInstrumentCodes() {
        return m_instruments;
    }

    public PermissionRule getPermission() {
        if (m_permission == null) {
            m_permission = new PermissionRule();
        }
        return m_permission;
    }

    @Override
    public String toString() {
        return getName();
    }
}
