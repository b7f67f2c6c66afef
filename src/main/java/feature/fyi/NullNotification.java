/*
 * Placeholder notification. Every text getter returns ErrorLog.EMPTY, isRead and isSameAs always
 * return false, the subscription is NULL_SUBSCRIPTION, and change events go to the shared
 * CHANGE_EVENTS list. getText, getId and setText are overridden, so the paired interface defaults
 * end on these and do not call each other endlessly.
 */
package feature.fyi;

import jutils.ErrorLog;
import jutils.ListenerList;

final class NullNotification implements Notification {

	@Override
	public String getText() {
		return ErrorLog.EMPTY;
	}

	@Override
	public void setText(String property) {};
	
	@Override
	public String getId() {
		return ErrorLog.EMPTY;
	}

	@Override
	public String getDescription() {
		return ErrorLog.EMPTY;
	}

	@Override
	public boolean isRead() {
		return false;
	}

	@Override
	public String getTitle() {
		return ErrorLog.EMPTY;
	}

	@Override
	public String getLabel() {
		return ErrorLog.EMPTY;
	}

	@Override
	public String getBody() {
		return ErrorLog.EMPTY;
	}

	@Override
	public Subscription getSubscription() {
		return Subscription.NULL_SUBSCRIPTION;
	}

	@Override
	public boolean isSameAs(Notification evt) {
		return false;
	}

	@Override
	public ListenerList<Void> getChangeEvent() {
		return CHANGE_EVENTS;
	}
}
