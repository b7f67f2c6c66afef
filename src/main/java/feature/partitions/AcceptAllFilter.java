/*
 * A Partition filter whose accept returns true for every node.
 */
package feature.partitions;

import jutils.Filter;

final class AcceptAllFilter implements Filter<Partition> {

	/** {@inheritDoc} */
	@Override
	public boolean accept(Partition node) {
		return true;
	}
	
}
