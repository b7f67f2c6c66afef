package solleza.update;

import jclient.record.DataProvider;
import jclient.record.RecordProvider;

import jconnection.ConnectionHandler;

/**
 * The connection, record and data provider that the gap-fill manager gives out.
 */
class GapFillHandler implements ConnectionHandler, RecordProvider, DataProvider
{
	final GapFillManager owner;

	GapFillHandler(GapFillManager owner)
	{
		this.owner = owner;
	}
}
