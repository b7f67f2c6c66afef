package feature.fyi;

/**
 * Marks the notification of an open panel read.
 */
class NotificationPublisher implements Runnable {
    final NotificationPanel panel;

    NotificationPublisher(NotificationPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        FyiSidecarView.getContext(panel.owner).getTaskQueue().post(new NotifyTask(NotificationPanel.getNotification(panel), true));
    }
}
