package feature.mutualfundcomparison;

import solleza.xml.ResultSetBar;

import jclient.Contract2;

/**
 * Passes the result set for a contract to its updater.
 * 
 */
class ResultHandler implements jalrotor.models.Callback<ResultSetBar> {

	final FundComparisonUpdater owner;
	final Contract2 row;

	ResultHandler( FundComparisonUpdater owner, Contract2 row ) {
		this.owner = owner;
		this.row = row;
	}

	@Override
	public void execute( ResultSetBar results ) {
		// The contract is kept so the updater knows which row the results belong to.
		this.owner.applyResult( this.row, results );
	}

}
