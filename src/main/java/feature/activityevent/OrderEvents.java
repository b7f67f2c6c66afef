package feature.activityevent;

import jclient.Quote;
import jconnection.MessageHandler;
import jfix.FixMessage;
import trader.order.OrderManager;

/**
 * Follows the execution reports (35=8) of the session's connection and publishes an activity
 * event for each order that the server took (39=0), cancelled (39=4) or rejected (39=8). Fills
 * are published as trades by {@link TradeEvents}.
 */
public class OrderEvents implements MessageHandler {
	private final OrderManager m_orders;
	private final ActivityEventManager m_events;

	public OrderEvents(OrderManager orders, ActivityEventManager events) {
		m_orders = orders;
		m_events = events;
	}

	@Override
	public boolean supportsMessage(int messageType) {
		return true;
	}

	@Override
	public void handleMessage(int messageType, FixMessage message) {
		if (!"8".equals(message.getFirst("35"))) {
			return;
		}
		String status = message.getFirst("39");
		if (!"0".equals(status) && !"4".equals(status) && !"8".equals(status)) {
			return;
		}
		Quote order = m_orders.findOrder(message.getFirst("11"));
		if (order != null) {
			m_events.publish(new TradeEvent(order));
		}
	}
}
