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

	/**
	 * The headline, under two names; an implementation gives one of them.
	 */
	default String getText() {
		return getHeadline();
	}

	default String getHeadline() {
		return getText();
	}

	/**
	 * The key, under two names; an implementation gives one of them.
	 */
	default String getId() {
		return getKey();
	}

	@Override
	default String getKey() {
		return getId();
	}

	/**
	 * Sets the detail text, under two names; an implementation gives one of them.
	 */
	default void setText(String text) {
		setDetail(text);
	}

	default void setDetail(String detail) {
		setText(detail);
	}

	default String getDescription() {
		return getBody();
	}

	/** The disclaimer of the notification's subscription. */
	default Disclaimer getDisclaimer() {
		return Disclaimer.of(getSubscription());
	}
}
