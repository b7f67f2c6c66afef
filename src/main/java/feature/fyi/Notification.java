package feature.fyi;

import feature.sidecar.SidecarItem;

import jutils.ListenerList;

public interface Notification extends SidecarItem<String>{
	
	/**
	 * Shared listener list and placeholder notification, for callers that need a non-null value.
	 */
	ListenerList<Void> CHANGE_EVENTS = new VoidListener();
	Notification NULL_NOTIFICATION = new NullNotification();
	
	boolean isRead();

	String getTitle();
	
	String getLabel();

	String getBody();

	Subscription getSubscription();
	
	ListenerList<Void> getChangeEvent();
	
	boolean isSameAs(Notification other);
}
