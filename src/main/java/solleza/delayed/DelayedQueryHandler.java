package solleza.delayed;

import feature.mdbuttons.MarketDataListener;

import solleza.xml.Query;
import solleza.xml.QueryError;

import java.awt.Window;

/**
 * Receives the result of a historical data query, and is told when the data came delayed.
 */
public interface DelayedQueryHandler
{
	/**
	 * The window that shows the data, for messages about it.
	 */
	Window getWindow();

	void onQueryResult(Query query, QueryError error);

	void onDelayedResult(Query query, QueryError error, boolean delayed);

	MarketDataListener getListener();
}
