/*
 * Routes each activity event message it receives to the matching NotificationManager notification:
 * DrilldownNode instances become order notifications, and TradeEvent instances become event
 * notifications.
 */
package feature.notification;

import feature.activityevent.ActivityEventMessage;
import feature.activityevent.TradeEvent;

import talrenex.DrilldownNode;

import jutils.ErrorLog;
import jutils.ValueCallback;

class ActivityEventHandler implements ValueCallback<ActivityEventMessage> {

	final NotificationManager manager;

	ActivityEventHandler(NotificationManager notificationManager) {
		this.manager = notificationManager;
	}

	@Override
	public void accept(ActivityEventMessage _event) {
		if (_event instanceof DrilldownNode) {
			NotificationManager.showOrderNotificationFor(manager, (DrilldownNode) _event);
		} else if (_event instanceof TradeEvent) {
			NotificationManager.showEventNotificationFor(manager, (TradeEvent) _event);
		} else {
			// Any other message type produces no notification; only a warning naming its runtime
			// class is logged.
			ErrorLog.warn("Unkown instance of IActivityEventMessage " + _event.getClass());
		}
	}
}
