package feature.activityevent;

/**
 * Something that happened to the user's orders or trades and may be shown as a notification.
 */
public interface ActivityEventMessage {
}
