package feature.volatilitylab.base;

import jclient.Contract2;

import jalrotor.models.Callback;

import jfix.ExpiryList;

import optionmodel.SmartExpiry;

class SmartExpiryCallback implements Callback<ExpiryList>{
	final Callback listener;
	final Contract2 instrument;
	final String label;
	final VolatilityLabModel model;

	SmartExpiryCallback(VolatilityLabModel model, Callback callback, Contract2 contract2, String s) {
		this.model = model;
		this.listener = callback;
		this.instrument = contract2;
		this.label = s;
	}

	/**
	 * If no missing expiry is found, the listener gets Contract2.EMPTY. Otherwise the contract is
	 * requested for that expiry.
	 */
	@Override
	public void execute(ExpiryList list) {
		String expiry = SmartExpiry.findFirstMissingName(list);
		if (expiry == null) {
			listener.execute(Contract2.EMPTY);
			return;
		}
		model.requestContract(instrument, expiry, label, model.wrap(new SmartExpiryContractCallback(this)));
	}
}
