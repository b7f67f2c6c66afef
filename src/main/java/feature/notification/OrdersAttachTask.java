/*
 * Completion task that adds the manager's orders click listener to the NotificationQueue's current
 * notification window, or does nothing when no window exists.
 */
package feature.notification;

import veldaren.NotificationWindow;

class OrdersAttachTask implements Runnable {

	final NotificationManager manager;

	OrdersAttachTask(NotificationManager notificationManager) {
		this.manager = notificationManager;
	}

	@Override
	public void run() {
		NotificationWindow panel = NotificationManager.getNotificationMgr().getPanel();
		if (panel == null) {
			return;
		}
		panel.addClickListener(NotificationManager.getOrdersClickListener(manager));
	}
}
