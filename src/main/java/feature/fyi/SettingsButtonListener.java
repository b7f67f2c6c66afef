package feature.fyi;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the FYI settings from the sidecar's settings button.
 */
class SettingsButtonListener extends MouseAdapter {
    final FyiSidecarView view;

    SettingsButtonListener(FyiSidecarView view) {
        this.view = view;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        FyiSettingsView.open(view.getSidecarWindow());
    }
}
