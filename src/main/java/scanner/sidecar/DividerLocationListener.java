package scanner.sidecar;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JSplitPane;

import belvalio.ScannerContent;

/**
 * Keeps the divider location of a panel's split pane in the scanner content, so that the panel
 * opens with it next time.
 */
class DividerLocationListener implements PropertyChangeListener {
    final SidecarScannerPanel panel;

    DividerLocationListener(SidecarScannerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        if (!JSplitPane.DIVIDER_LOCATION_PROPERTY.equals(event.getPropertyName())) {
            return;
        }
        ScannerContent content = panel.getScannerContent();
        if (content != null && event.getNewValue() instanceof Integer) {
            content.setDividerLocation(((Integer) event.getNewValue()).intValue());
        }
    }
}
