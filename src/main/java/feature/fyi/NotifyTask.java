package feature.fyi;

/**
 * Marks a notification read, unless it is already or the task is not to.
 */
class NotifyTask implements Runnable {
    final Notification notification;
    final boolean read;

    NotifyTask(Notification notification, boolean read) {
        this.notification = notification;
        this.read = read;
    }

    @Override
    public void run() {
        if (read && !notification.isRead()) {
            FyiManager.getInstance().markNotificationRead(notification);
        }
    }
}
