package feature.futtermstruct.model;

import jclient.MarketDataContract;

/**
 * New dates were requested for the instrument; the chart formats its axes for it.
 */
public class RequestedDatesEvent extends DataEvent {
	private final MarketDataContract instrument;

	public RequestedDatesEvent(MarketDataContract instrument) {
		this.instrument = instrument;
	}

	/** The instrument whose dates were requested. */
	public MarketDataContract getDates() {
		return instrument;
	}
}
