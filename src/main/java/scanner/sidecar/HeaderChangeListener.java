package scanner.sidecar;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JViewport;

/**
 * When the scroll pane of a panel gets another column header, the viewport listener moves from
 * the old header to the new one.
 */
class HeaderChangeListener implements PropertyChangeListener {
    final SidecarScannerPanel panel;

    HeaderChangeListener(SidecarScannerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        if ("columnHeader".equals(event.getPropertyName())) {
            SidecarScannerPanel.updateViewportListeners(panel, (JViewport) event.getOldValue(),
                    (JViewport) event.getNewValue());
        }
    }
}
