package scanner;

/**
 * The roles a scanner item plays for the scanner monitor.
 */
public class ScanItemSettings {
    private final boolean m_primary;

    private final boolean m_secondary;

    private final boolean m_tertiary;

    public ScanItemSettings(boolean primary, boolean secondary, boolean tertiary) {
        m_primary = primary;
        m_secondary = secondary;
        m_tertiary = tertiary;
    }

    public boolean isPrimary() {
        return m_primary;
    }

    public boolean isSecondary() {
        return m_secondary;
    }

    public boolean isTertiary() {
        return m_tertiary;
    }
}
