package feature.fyi;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Subscribes to or unsubscribes from a notification's kind as its checkbox is ticked.
 */
class NotificationToggleListener implements ActionListener {
    final NotificationPanel panel;
    final FyiSidecarView view;

    NotificationToggleListener(NotificationPanel panel, FyiSidecarView view) {
        this.panel = panel;
        this.view = view;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FyiManager.getInstance().updateSubscription(NotificationPanel.getNotification(panel).getSubscription(), NotificationPanel.getCheckBox(panel).isSelected());
    }
}
