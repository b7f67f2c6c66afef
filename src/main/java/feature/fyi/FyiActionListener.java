/*
 * Opens the notification for a key when an action fires inside a notification popup. The popup is
 * looked for first among the source's ancestors, then inside the source if it is a container.
 * Actions are ignored when their source is not a component or lies outside any popup.
 */
package feature.fyi;

import feature.notification.NotificationPopup;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import trader.common.ComponentUtil;

class FyiActionListener implements ActionListener {
    final FyiOpenTask task;

    FyiActionListener(FyiOpenTask fyiOpenTask) {
        this.task = fyiOpenTask;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        Object eventSource = actionEvent.getSource();
        if (eventSource instanceof Component) {
            Component component = (Component)actionEvent.getSource();
            NotificationPopup builderPanel = (NotificationPopup)SwingUtilities.getAncestorOfClass(NotificationPopup.class, component);
            if (builderPanel == null && component instanceof Container) {
                builderPanel = (NotificationPopup)ComponentUtil.findComponent((Container)component, NotificationPopup.class);
            }

            if (builderPanel != null) {
                // Clicks on the popup's close or settings button never open the notification.
                if (actionEvent.getSource() != builderPanel.getCloseButton() && actionEvent.getSource() != builderPanel.getSettingsButton()) {
                    FyiService.open(this.task.key, new ComponentUpdater(this, component));
                }

            }
        }
    }
}
