package feature.partitions;

import jutils.ErrorLog;
import jutils.async.AsyncListener;

class ModelStoreCallback implements AsyncListener<Boolean> {
	final Partition model;
	final StoreThenForwardCallback owner;

	ModelStoreCallback(final StoreThenForwardCallback owner, final Partition model) {
		this.owner = owner;
		this.model = model;
	}

	/**
	 * Returns the model to the callback.
	 * 
	 * @param stored ignored
	 */
	@Override
	public void onResult(final Boolean stored) {
		// Attributes are attached whatever the Boolean says; only onError leaves them off.
		this.model.putAttributes(this.owner.models);
		this.owner.callback.accept(this.model);
	}

	/**
	 * Logs the error and returns the model to the callback.
	 * 
	 * @param cause the reason of the failure
	 */
	@Override
	public void onError(Throwable cause) {
		// The model is still forwarded on failure, so the caller receives it without the new
		// attributes.
		ErrorLog.log("couldn't store model properties in backend " + cause.getMessage());
		this.owner.callback.accept(this.model);
	}

}
