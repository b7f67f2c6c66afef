package feature.activityevent;

import jclient.Quote;

/**
 * An order of the user traded.
 */
public class TradeEvent implements ActivityEventMessage {
	private final Quote m_quote;

	public TradeEvent(Quote quote) {
		m_quote = quote;
	}

	/** The order that traded. */
	public Quote getQuote() {
		return m_quote;
	}

	@Override
	public String toString() {
		return "TradeEvent " + m_quote;
	}
}
