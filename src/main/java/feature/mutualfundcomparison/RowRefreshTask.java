/*
 * Fills a row's three labels from the contract found by the row's result and index: outside debug
 * mode the third shows the formatted result, the first the tick value and the second the tick
 * text.
 */
package feature.mutualfundcomparison;

import feature.company.ratios.ValueFormatter;

import generictick.TickEntry;

import javax.swing.JLabel;

import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;

import jutils.ErrorLog;

/**
 * Refreshes the labels of a row from the market data of its contract.
 * 
 */
class RowRefreshTask implements Runnable {

	final FundComparisonRow row;

	RowRefreshTask( final FundComparisonRow row ) {
		this.row = row;
	}

	public void run() {
		final boolean debugMode = MutualFundComparisonPanel.debugMode;
		final MarketDataContract row = MutualFundComparisonPanel.lookupFundValue( FundComparisonRow.resultOf( this.row ), FundComparisonRow.indexOf( this.row ) );
		// Outside debug mode an invalid contract blanks all three labels and stops, so no earlier
		// values stay shown.
		if ( !debugMode && MarketDataContract.isInvalid( row ) ) {
			FundComparisonRow.getFirstLabel( this.row ).setText( "" );
			FundComparisonRow.getSecondLabel( this.row ).setText( "" );
			FundComparisonRow.getThirdLabel( this.row ).setText( "" );
			return;
		}
		final TickEntry pricing = row.getSnapshots().get( KeepAlivePreference.AS_IS ).getRecord().getTickEntry();
		// In debug mode the label stays the third one, so the tick value is written there.
		JLabel label = FundComparisonRow.getThirdLabel( this.row );
		if(!debugMode){
			label.setText( FundComparisonRow.resultOf( this.row ).formatAt( FundComparisonRow.indexOf( this.row ) ) );
			// Without a tick entry only the result column is updated.
			if ( pricing == null ) {
				return;
			}
			label = FundComparisonRow.getFirstLabel( this.row );
		}
		// An unset value shows as an empty string.
		label.setText( ErrorLog.isSet( pricing.getValue() ) ? ValueFormatter.format( MutualFundComparisonPanel.getAmountFormat(), pricing.getValue() ) : "" );
		FundComparisonRow.getSecondLabel( this.row ).setText( pricing.getText() );
	}

}
