/*
 * Security-definition callback for one option chain request. It keeps the requester and the
 * instrument that started the request. On each event it logs the instrument's symbol and the
 * number of items, then hands the items to the caller's callback.
 */
package feature.volatilitylab.base;

import jclient.MarketDataContract;
import jclient.SecDefCallback;

import jalrotor.models.Callback;

import elrelin.ProcessEvent;

import jutils.ErrorLog;

class OptionChainCallback implements SecDefCallback {
	final MarketDataContract instrument;
	final Callback listener;
	final OptionChainRequester requester;

	OptionChainCallback(OptionChainRequester requester, MarketDataContract instrument, Callback callback) {
		this.requester = requester;
		this.instrument = instrument;
		this.listener = callback;
	}

	@Override
	public void process(ProcessEvent event) {
		ErrorLog.log("handle option chain " + instrument.getSymbol() + " size " + event.getItems().size());
		// The item list is passed on exactly as the event carries it, without filtering.
		listener.execute(event.getItems());
	}
}
