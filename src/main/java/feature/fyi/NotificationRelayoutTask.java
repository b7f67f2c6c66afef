/*
 * Runnable that lays out one notification panel again through NotificationPanel.relayout.
 */
package feature.fyi;

class NotificationRelayoutTask implements Runnable {
    final FyiSidecarView sidecar;
    final NotificationPanel panel;

    NotificationRelayoutTask(NotificationPanel notificationPanel, FyiSidecarView fyiSidecarView) {
        this.panel = notificationPanel;
        this.sidecar = fyiSidecarView;
    }

    @Override
    public void run() {
        NotificationPanel.relayout(this.panel);
    }
}
