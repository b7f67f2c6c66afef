/*
 * Record subscriber that ignores the event's contents and asks its row to refresh on every record
 * notification; prefix and keep-alive preference go unchanged to the superclass.
 */
package feature.mutualfundcomparison;

import jclient.RecordEvent;
import jclient.record.KeepAlivePreference;
import jclient.record.RecordSubscriber;

/**
 * Refreshes a {@link FundComparisonRow} on each notification.
 * 
 */
class RowRefreshListener extends RecordSubscriber {

	final FundComparisonRow row;

	RowRefreshListener( final FundComparisonRow row, String prefix, KeepAlivePreference age ) {
		super( prefix, age );
		this.row = row;
	}
	@Override
        public void onRecord( final RecordEvent snapshot ) {
		FundComparisonRow.refresh( this.row );
	}
}
