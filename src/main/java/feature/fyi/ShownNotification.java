package feature.fyi;

/**
 * A notification that the sidecar has shown, and whether it is to be marked read.
 */
final class ShownNotification {
    private final Notification m_notification;
    private final boolean m_read;

    ShownNotification(Notification notification, boolean read) {
        m_notification = notification;
        m_read = read;
    }

    Notification getNotification() {
        return m_notification;
    }

    boolean isRead() {
        return m_read;
    }
}
