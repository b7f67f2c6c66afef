/*
 * Accepts a partition only when its account spec is active.
 */
package feature.partitions;

import jutils.Filter;

final class ActiveAccountFilter implements Filter<Partition> {

	@Override
	public boolean test(Partition session) {
		return session.getAccountSpec().isActive();
	}

}
