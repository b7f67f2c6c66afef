package feature.fyi;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the FYI settings from the settings button of a notification.
 */
class FyiCellClickListener extends MouseAdapter {
    final NotificationPanel panel;
    final FyiSidecarView view;
    final Notification notification;

    FyiCellClickListener(NotificationPanel panel, FyiSidecarView view, Notification notification) {
        this.panel = panel;
        this.view = view;
        this.notification = notification;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        FyiSettingsView.open(view.getSidecarWindow());
    }
}
