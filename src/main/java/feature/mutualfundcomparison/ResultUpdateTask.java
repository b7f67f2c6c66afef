package feature.mutualfundcomparison;

/**
 * Processes the answer to a fund quote with the number of shares that the investment buys.
 */
class ResultUpdateTask implements Runnable {
	final FundSubscriber subscriber;
	final FundQuoteResult quote;
	final double shares;

	ResultUpdateTask(FundSubscriber subscriber, FundQuoteResult quote, double shares) {
		this.subscriber = subscriber;
		this.quote = quote;
		this.shares = shares;
	}

	@Override
	public void run() {
		FundSubscriber.processResult(subscriber, quote, shares);
	}
}
