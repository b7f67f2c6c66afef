package jclient;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import scanner.ScannerItem;

/**
 * The running scans of the session by their role: primary, secondary and tertiary. An item can
 * hold several roles at once.
 */
public class ScannerMonitor {
    private final Set<ScannerItem> m_primary = new CopyOnWriteArraySet<ScannerItem>();
    private final Set<ScannerItem> m_secondary = new CopyOnWriteArraySet<ScannerItem>();
    private final Set<ScannerItem> m_tertiary = new CopyOnWriteArraySet<ScannerItem>();

    public void addPrimary(ScannerItem item) {
        m_primary.add(item);
    }

    public void removePrimary(ScannerItem item) {
        m_primary.remove(item);
    }

    public void addSecondary(ScannerItem item) {
        m_secondary.add(item);
    }

    public void removeSecondary(ScannerItem item) {
        m_secondary.remove(item);
    }

    public void addTertiary(ScannerItem item) {
        m_tertiary.add(item);
    }

    public void removeTertiary(ScannerItem item) {
        m_tertiary.remove(item);
    }
}
