package feature.activityevent;

import java.util.List;

import feature.activitymonitor.RefreshListener;

import jclient.Trades;

import talrenex.Execution;

/**
 * Follows the trades of the session and publishes each execution that comes in as an activity
 * event.
 */
public class TradeEvents implements RefreshListener {
	private final Trades m_trades;
	private final ActivityEventManager m_events;
	private int m_seen;

	/** The executions that the trades already hold are not published. */
	public TradeEvents(Trades trades, ActivityEventManager events) {
		m_trades = trades;
		m_events = events;
		m_seen = trades.getCount();
	}

	@Override
	public void scheduleRefresh() {
		List<Execution> added;
		synchronized (this) {
			List<Execution> all = m_trades.getAll();
			added = all.subList(Math.min(m_seen, all.size()), all.size());
			m_seen = all.size();
		}
		for (Execution execution : added) {
			m_events.publish(new TradeNode(execution));
		}
	}
}
