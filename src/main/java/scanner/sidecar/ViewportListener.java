package scanner.sidecar;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Lays the split pane of a panel out again when the width of its table header changes.
 */
class ViewportListener extends ComponentAdapter {
    final SidecarScannerPanel panel;

    ViewportListener(SidecarScannerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void componentResized(ComponentEvent event) {
        int width = event.getComponent().getWidth();
        if (width == SidecarScannerPanel.getLastViewportWidth(panel)) {
            return;
        }
        SidecarScannerPanel.setLastViewportWidth(panel, width);
        ScannerSplitPane splitPane = SidecarScannerPanel.getSplitPane(panel);
        if (splitPane != null) {
            splitPane.updateLayout();
        }
    }
}
