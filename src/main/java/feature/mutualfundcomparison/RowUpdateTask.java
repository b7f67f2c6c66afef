package feature.mutualfundcomparison;

import jclient.Contract2;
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
		Contract2 row = MutualFundComparisonPanel.lookupFundValue( FundComparisonRow.resultOf( this.row ), FundComparisonRow.indexOf( this.row ) );
		// An invalid contract leaves the row's previous snapshot in place rather than clearing it.
		if ( !Contract2.isInvalid( row ) ) {
			FundComparisonRow.setSnapshot( this.row, row.getSnapshots().get( KeepAlivePreference.AS_IS ) );
		}
	}
}
