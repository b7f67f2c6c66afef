/*
 * Unbounded timed cache that InstrumentKey uses to intern its keys.
 */
package feature.derivatives;

import jutils.thread.TimedCache;

final class KeyInterner extends TimedCache<InstrumentKey, InstrumentKey> {
	@Override
	protected int hardLimit() {
		return InstrumentKey.UNBOUNDED;
	}
}
