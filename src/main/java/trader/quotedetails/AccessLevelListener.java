package trader.quotedetails;

import jclient.record.AccessLevelObserver;

import jclient.record.DataRecord;
import jclient.TickerRecord;
import jclient.record.IAccessLevelListener;

/** monitors the access level of entries and applies changed entries to the panel */
class AccessLevelListener implements AccessLevelObserver<DataRecord> {
	AccessLevelListener( QuoteDetailsPanel x) {
		m_parent = x;
	}
	
	/** keep alive is allowed */
	@Override
	public boolean keepAliveAllowed() {
		return true;
	}

	/** access level of given data entry has changed */
	@Override
	public void onAccessLevelChanged(final DataRecord entry, final IAccessLevelListener.Action newLevel) {
		if ( !( entry instanceof TickerRecord) ) {
			return;
		}
		TickerRecord	ste = (TickerRecord)entry;
		// The ticker's contract is handed back to the panel, which requests an update only if the
		// model accepts the selection.
		m_parent.applyEntryTo(m_parent, ste.contractRecord() );
	}
	
	final QuoteDetailsPanel m_parent;
}
