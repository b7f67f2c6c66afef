package feature.futtermstruct.model;

import jclient.Contract2;

/**
 * New dates were requested for the instrument; the chart formats its axes for it.
 */
public class RequestedDatesEvent extends DataEvent {
	private final Contract2 instrument;

	public RequestedDatesEvent(Contract2 instrument) {
		this.instrument = instrument;
	}

	/** The instrument whose dates were requested. */
	public Contract2 getDates() {
		return instrument;
	}
}
