package feature.mutualfundcomparison;

import java.util.ArrayList;
import java.util.Collection;
import java.util.SortedMap;

/**
 * Hands a copy of the funds and their results to the updater.
 * 
 */
class ResultsDeliveryTask implements Runnable {

	final FundComparisonUpdater owner;
	final Collection funds;
	final SortedMap results;

	ResultsDeliveryTask( FundComparisonUpdater owner, Collection funds, SortedMap results ) {
		this.owner = owner;
		this.funds = funds;
		this.results = results;
	}

	public void run() {
		// The funds are copied into a new list for the updater; the results map is passed on as it
		// is.
		this.owner.applyResults( new ArrayList( this.funds ), this.results );
	}

}
