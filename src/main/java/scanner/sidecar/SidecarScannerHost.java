package scanner.sidecar;

import trader.tab.MultiTabFrame;

/**
 * The tab that holds the panels of a sidecar scanner window: it owns their context and frame and
 * follows their updates.
 */
public interface SidecarScannerHost {
    SidecarScannerModel getOwner();

    MultiTabFrame getTabFrame();

    SidecarScannerContent getScannerContent();

    /** A panel has shown a new scan result. */
    void onUpdateCompleted();

    /** Opens the template of the window in the template editor. */
    void reopenTemplate();

    void renameTemplate(String name);

    void setUpdateFlag(boolean update);

    void setComplexEnabled(boolean complexEnabled);
}
