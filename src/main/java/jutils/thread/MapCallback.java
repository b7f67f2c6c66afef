/*
 * Parallel.executeAll uses this callback when there is exactly one item. It records the result,
 * then runs the finish action.
 */
package jutils.thread;

import java.util.Map;

import jutils.CancelToken;
import jalrotor.models.Callback;

final class MapCallback implements Callback {
	final Map map;
	final Object key;
	final CancelToken context;
	final Runnable callback;

	MapCallback(Map map, Object key, CancelToken context,
			Runnable onFinished) {
		this.map = map;
		this.key = key;
		this.context = context;
		this.callback = onFinished;
	}

	@Override
	public void execute(Object value) {
		// The value is stored even when the token is cancelled; cancellation only suppresses
		// onFinished.
		map.put(key, value);
		if (context.isCancelled()) {
			return;
		}
		callback.run();
	}
}
