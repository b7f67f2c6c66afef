/*
 * Looks up the contract for a row from its result and index and, when that contract is valid,
 * stores its current snapshot on the row; an invalid contract leaves the row's snapshot untouched.
 */
package feature.mutualfundcomparison;

import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;

/**
 * Stores the snapshot of the contract shown in a row.
 * 
 */
class RowUpdateTask implements Runnable {

	final FundComparisonRow row;

	RowUpdateTask( FundComparisonRow row ) {
		this.row = row;
	}

	public void run() {
		MarketDataContract row = MutualFundComparisonPanel.lookupFundValue( FundComparisonRow.resultOf( this.row ), FundComparisonRow.indexOf( this.row ) );
		if ( !MarketDataContract.isInvalid( row ) ) {
			FundComparisonRow.setSnapshot( this.row, row.getSnapshots().get( KeepAlivePreference.AS_IS ) );
		}
	}
}
