package feature.activityevent;

import jclient.Quote;

/**
 * Something happened to an order of the user: the server took, cancelled or rejected it.
 */
public class TradeEvent implements ActivityEventMessage {
	private final Quote m_quote;

	public TradeEvent(Quote quote) {
		m_quote = quote;
	}

	/** The order that the event is about. */
	public Quote getQuote() {
		return m_quote;
	}

	@Override
	public String toString() {
		return "TradeEvent " + m_quote;
	}
}
