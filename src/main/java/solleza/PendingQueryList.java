package solleza;

import solleza.xml.Query;
import solleza.xml.QuerySymbol;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The queries of one service that were sent and have not been answered yet.
 */
public class PendingQueryList
{
	private final List<Query> m_queries = new ArrayList<Query>();

	public synchronized void add(Query query)
	{
		m_queries.add(query);
	}

	/**
	 * Removes the queries tagged with the symbol.
	 */
	public synchronized void remove(QuerySymbol symbol)
	{
		for (Iterator<Query> it = m_queries.iterator(); it.hasNext(); )
		{
			if (symbol.equals(it.next().getQuerySymbol()))
				it.remove();
		}
	}

	@Override
	public synchronized String toString()
	{
		return "pending" + m_queries;
	}
}
