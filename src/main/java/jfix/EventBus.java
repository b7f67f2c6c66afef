package jfix;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import generictick.TickRequestEvent;

/**
 * Subscribes a client's listeners to the tick events; a listener is subscribed to an event once.
 */
class EventBus
{
	private final Map<TickRequestEvent, Set<TickRequestEvent.Listener>> m_subscribed = new HashMap<TickRequestEvent, Set<TickRequestEvent.Listener>>();

	synchronized void subscribe(TickRequestEvent event, TickRequestEvent.Listener listener)
	{
		if (m_subscribed.computeIfAbsent(event, e -> new HashSet<TickRequestEvent.Listener>()).add(listener))
			event.addListener(listener);
	}
}
