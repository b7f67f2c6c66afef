package feature.partitions;

import jalrotor.def.AccountSpec;

import java.util.Map;

import feature.partitions.storage.FeatureGate;

import jutils.ValueCallback;

class StoreThenForwardCallback implements ValueCallback<Partition> {
	final Map models;
	final AccountSpec spec;
	final String key;
	final ValueCallback<Partition> callback;
	final PartitionContext manager;

	/**
	 * Creates a new callback to store the specified model instance.
	 * 
	 * @param models the key/value pairs to store
	 * @param spec the account spec
	 * @param key the spec key
	 * @param callback the callback
	 */
	StoreThenForwardCallback(final PartitionContext manager, final Map models, final AccountSpec spec, final String key, final ValueCallback<Partition> callback) {
		this.manager = manager;
		this.models = models;
		this.spec = spec;
		this.key = key;
		this.callback = callback;
	}

	/**
	 * Stores the model properties, then forwards the model to the callback.
	 * 
	 * @param model the loaded partition
	 */
	@Override
	public void accept(final Partition model) {
		// With no properties to store, the model is forwarded at once and the backend is not
		// called.
		if (models == null || models.isEmpty()) {
			this.callback.accept(model);
			return;
		}

		// ModelStoreCallback forwards the model on success and on failure, so a failed store still
		// delivers it, only without the new attributes.
		FeatureGate.getInstance().store(spec, PartitionContext.createModelProperties(manager, model, key, models), new ModelStoreCallback(this, model));
	}

}
