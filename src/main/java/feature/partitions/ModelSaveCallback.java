package feature.partitions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ixnorel.ErrorMessage;

import jutils.ValueCallback;
import jutils.async.AsyncListener;

class ModelSaveCallback implements AsyncListener<Boolean> {
	final ValueCallback<Partition> callback;
	final Map properties;
	final Partition model;
	final PartitionContext manager;

	ModelSaveCallback(final PartitionContext manager, final Partition model, final Map properties,
			final ValueCallback<Partition> callback) {
		this.manager = manager;
		this.model = model;
		this.properties = properties;
		this.callback = callback;
	}

	/**
	 * Returns the model to the callback.
	 * 
	 * @param stored ignored
	 */
	@Override
	public void onResult(final Boolean stored) {
		// Attributes are attached whatever the Boolean reports; only onError drops them.
		model.putAttributes(properties);
		callback.accept(model);
	}

	/**
	 * Returns a failed model carrying the error to the callback.
	 * 
	 * @param cause the reason of the failure
	 */
	@Override
	public void onError(final Throwable cause) {
		List use = new ArrayList();

		final String reason;

		// A null cause gets a fixed message so that building the reason doesn't throw.
		if (cause == null) {
			reason = "Model properties can not be saved";
		} else {
			reason = cause.getMessage();
		}

		use.add(ErrorMessage.of(reason));
		// The callback gets a new partition with the same spec carrying the error, not the
		// original model.
		Partition failed = new Partition(model.getAccountSpec(), use);
		callback.accept(failed);
	}

}
