/*
 * MessageSource for one TradeEvent: when filled, it asks the NotificationManager to build the
 * event's HTML text and stores the result in the given holder.
 */
package feature.notification;

import feature.activityevent.TradeEvent;

import jutils.thread.ValueHolder;

class EventMessageCallback implements MessageSource {

	final NotificationManager manager;
	final TradeEvent tradeEvent;	
		
	EventMessageCallback(NotificationManager trades, TradeEvent _tradeEvent) {
		this.manager = trades;
		this.tradeEvent = _tradeEvent;
	}

	@Override
	public void fill(ValueHolder<String> _accpet) {
		_accpet.set(NotificationManager.buildEventMessageFor(manager, tradeEvent));
	}
}
