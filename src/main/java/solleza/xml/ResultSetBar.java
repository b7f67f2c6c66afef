package solleza.xml;

import solleza.data.DataBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The bars that the historical data server returned for one query, in time order.
 */
public class ResultSetBar
{
	private final String m_requestId;
	private final List<DataBar> m_bars = new ArrayList<DataBar>();

	public ResultSetBar(String requestId)
	{
		m_requestId = requestId;
	}

	public String getRequestId()
	{
		return m_requestId;
	}

	public void add(DataBar bar)
	{
		m_bars.add(bar);
	}

	public List<DataBar> getBars()
	{
		return Collections.unmodifiableList(m_bars);
	}
}
