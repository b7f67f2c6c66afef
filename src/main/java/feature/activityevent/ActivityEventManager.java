package feature.activityevent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jutils.ErrorLog;
import jutils.ValueCallback;

/**
 * Hands the activity events of the session to their listeners, in the order they are published.
 */
public class ActivityEventManager {
	private final List<ValueCallback<ActivityEventMessage>> m_listeners = new CopyOnWriteArrayList<ValueCallback<ActivityEventMessage>>();

	public void addListener(ValueCallback<ActivityEventMessage> listener) {
		m_listeners.add(listener);
	}

	public void removeListener(ValueCallback<ActivityEventMessage> listener) {
		m_listeners.remove(listener);
	}

	/** A listener that fails does not keep the event from the others. */
	public void publish(ActivityEventMessage event) {
		for (ValueCallback<ActivityEventMessage> listener : m_listeners) {
			try {
				listener.accept(event);
			} catch (RuntimeException e) {
				ErrorLog.log(e);
			}
		}
	}
}
