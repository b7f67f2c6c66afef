package feature.notification;

/**
 * The notification that the display task makes from a message, for the task's manager.
 */
class MessageNotification extends NotificationPanel {

	MessageNotification(NotificationDisplayTask _task, String _text) {
		super(_task.manager, _text);
	}
}
