package feature.mutualfundcomparison;

import jalrotor.models.Callback;

import jutils.Receiver;

/**
 * Hands a computed comparison to its receiver through the subscriber that asked for it.
 */
class ComparisonListener implements Callback<FundComparisonResult> {
	final FundSubscriber subscriber;
	final Receiver<FundComparisonResult> results;

	ComparisonListener(FundSubscriber subscriber, Receiver<FundComparisonResult> results) {
		this.subscriber = subscriber;
		this.results = results;
	}

	@Override
	public void execute(FundComparisonResult result) {
		FundSubscriber.deliverResult(subscriber, results, result);
	}
}
