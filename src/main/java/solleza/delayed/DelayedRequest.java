package solleza.delayed;

import solleza.xml.Query;

/**
 * A historical data query that waits until it is known whether its data is delayed, with the
 * handler of its result.
 */
public class DelayedRequest
{
	private final Query query;
	private final DelayedQueryHandler handler;

	public DelayedRequest(Query query, DelayedQueryHandler handler)
	{
		this.query = query;
		this.handler = handler;
	}

	public Query getQuery()
	{
		return query;
	}

	public DelayedQueryHandler getHandler()
	{
		return handler;
	}
}
