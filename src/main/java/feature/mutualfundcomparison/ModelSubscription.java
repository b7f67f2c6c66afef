package feature.mutualfundcomparison;

import jclient.MarketDataContract;
import jclient.MarketUpdate;
import jclient.record.RecordListener;

/**
 * The market data subscription of one fund of a comparison, held while its subscriber lives.
 */
class ModelSubscription implements RecordListener {
	/** Bid, ask and last. */
	private static final int QUOTE_FIELDS = 7;

	final FundSubscriber subscriber;
	private final MarketDataContract fund;

	ModelSubscription(FundSubscriber subscriber, MarketDataContract fund) {
		this.subscriber = subscriber;
		this.fund = fund;
		fund.getSnapshots().addListener(this, QUOTE_FIELDS);
	}

	@Override
	public void onChange(MarketUpdate update) {
	}

	void destroy() {
		fund.getSnapshots().removeListener(this);
	}
}
