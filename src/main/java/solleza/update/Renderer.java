package solleza.update;

import solleza.QueryHandler;
import solleza.data.DataBar;
import solleza.settings.DataFormat;
import solleza.xml.Query;
import solleza.xml.ResultSetBar;

/**
 * Receives the bars of one gap-fill query and writes them into the database that asked for them.
 */
class Renderer implements QueryHandler
{
	final GapFillManager owner;
	final SeriesDatabase db;
	final DataFormat format;
	private final String requestId = Query.nextRequestId();

	Renderer(GapFillManager owner, SeriesDatabase db, DataFormat format)
	{
		this.owner = owner;
		this.db = db;
		this.format = format;
	}

	@Override
	public String getRequestId()
	{
		return requestId;
	}

	@Override
	public Object getOwner()
	{
		return owner;
	}

	public void onResult(ResultSetBar result)
	{
		for (DataBar bar : result.getBars())
			db.add(bar);
		db.flush();
	}

	@Override
	public String toString()
	{
		return "gap-fill " + requestId + " " + format + " for " + db;
	}
}
