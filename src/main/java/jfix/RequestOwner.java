package jfix;

import java.util.concurrent.atomic.AtomicBoolean;

import generictick.TickRequestEvent;

/**
 * A client's tick request: the listener that takes the ticks it asks for, subscribed on the
 * client's event bus when the request is first sent.
 */
class RequestOwner
{
	final AtomicBoolean started = new AtomicBoolean();
	final TickClient client;
	final TickRequestEvent.Listener key;

	RequestOwner(TickClient client, TickRequestEvent.Listener key)
	{
		this.client = client;
		this.key = key;
	}
}
