/*
 * Callback that receives an expiry list and picks the first missing expiry name through
 * SmartExpiry. It then asks the model for the instrument's contract at that expiry, under the
 * stored label.
 */
package feature.volatilitylab.base;

import jclient.MarketDataContract;

import jalrotor.models.Callback;

import jfix.ExpiryList;

import optionmodel.SmartExpiry;

class SmartExpiryCallback implements Callback<ExpiryList>{
	final Callback listener;
	final MarketDataContract instrument;
	final String label;
	final VolatilityLabModel model;

	SmartExpiryCallback(VolatilityLabModel model, Callback callback, MarketDataContract instrument, String s) {
		this.model = model;
		this.listener = callback;
		this.instrument = instrument;
		this.label = s;
	}

	/**
	 * If no missing expiry is found, the listener gets MarketDataContract.EMPTY. Otherwise the contract is
	 * requested for that expiry.
	 */
	@Override
	public void execute(ExpiryList list) {
		String expiry = SmartExpiry.findFirstMissingName(list);
		if (expiry == null) {
			listener.execute(MarketDataContract.EMPTY);
			return;
		}
		// The follow-up callback receives this object, so it can reach the original listener,
		// instrument and label. The model wraps that callback before the request is made.
		model.requestContract(instrument, expiry, label, model.wrap(new SmartExpiryContractCallback(this)));
	}
}
