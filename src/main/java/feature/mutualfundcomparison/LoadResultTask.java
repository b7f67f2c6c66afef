/*
 * Runnable that passes one comparison result to the static deliverResult of the updater it was
 * built with; both values stay fixed from construction.
 */
package feature.mutualfundcomparison;

/**
 * Delivers a comparison result to its updater.
 * 
 */
class LoadResultTask implements Runnable {

	final FundComparisonUpdater owner;
	final FundComparisonResult result;

	LoadResultTask(FundComparisonUpdater fundComparsionUpdater, FundComparisonResult result) {
		this.owner = fundComparsionUpdater;
		this.result = result;
	}

	public void run() {
		FundComparisonUpdater.deliverResult(owner, result);
	}

}
