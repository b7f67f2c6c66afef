package feature.fyi;

/**
 * Performs the panel relayout when run, so the relayout can be deferred.
 */
class RefreshRunnable implements Runnable {
    final FyiSidecarView sidecar;
    final NotificationPanel panel;

    RefreshRunnable(NotificationPanel notificationPanel, FyiSidecarView fyiSidecarView) {
        this.panel = notificationPanel;
        this.sidecar = fyiSidecarView;
    }

    @Override
    public void run() {
        NotificationPanel.relayout(this.panel);
    }
}
