/*
 * Record listener that holds a MultiLineUpdater but ignores every change notification.
 */
package solleza.update;

import jclient.MarketUpdate;
import jclient.record.RecordListenerAdapter;

class OwnerRecordListener extends RecordListenerAdapter
{
	final MultiLineUpdater owner;

	OwnerRecordListener(MultiLineUpdater rl)
	{
		owner = rl;
	}

	@Override
	public void onChange(MarketUpdate upd)
	{
	}

}
