/*
 * Accepts partitions whose account is active and whose id is anything other than "Core".
 */
package feature.partitions;

import jalrotor.def.AccountSpec;

import jutils.Filter;

final class NonCoreAccountFilter implements Filter<Partition> {

	@Override
	public boolean test(Partition session) {
		AccountSpec spec = session.getAccountSpec();
		if (!spec.isActive())
			return false;
		return !"Core".equals(spec.getId());
	}

}
