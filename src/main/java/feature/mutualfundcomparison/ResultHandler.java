package feature.mutualfundcomparison;

import solleza.xml.ResultSetBar;

import jclient.MarketDataContract;

/**
 * Passes the result set for a contract to its updater.
 * 
 */
class ResultHandler implements jalrotor.models.Callback<ResultSetBar> {

	final FundComparisonUpdater owner;
	final MarketDataContract row;

	ResultHandler( FundComparisonUpdater owner, MarketDataContract row ) {
		this.owner = owner;
		this.row = row;
	}

	@Override
	public void execute( ResultSetBar results ) {
		// The contract is kept so the updater knows which row the results belong to.
		this.owner.applyResult( this.row, results );
	}

}
