/*
 * Adapts a string-pair result to a Boolean callback, passing true when the response is null and
 * ignoring the entry name.
 */
package feature.partitions;

import jalrotor.models.Callback;
import jalrotor.models.StringPairListener;

class BooleanCallbackAdapter implements StringPairListener {

	private final Callback<Boolean> callback;

	public BooleanCallbackAdapter(Callback<Boolean> callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(String childEntryName, String response) {
		callback.execute(response == null);
	}
}
