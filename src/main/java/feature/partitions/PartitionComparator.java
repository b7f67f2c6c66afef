package feature.partitions;

import java.util.Comparator;

/**
 * Orders partitions: multi accounts by alias first, then the others by account id.
 */
class PartitionComparator implements Comparator<Partition> {
	final PartitionTree tree;

	/**
	 * Creates the comparator.
	 * @param tree the owning tree
	 */
	PartitionComparator(final PartitionTree tree) {
		this.tree = tree;
	}

	/**
	 * Returns a positive integer, zero or a negative one according to the display order.
	 * 
	 * @param left the first partition
	 * @param right the second partition
	 * @return the ordering value
	 */
	@Override
	public int compare(final Partition left, final Partition right) {
		// Real multi accounts come first. Two multi accounts compare by alias. Otherwise
		// multi-level partitions go after the rest, and ties compare by account id.
		final boolean isLeftWellKnown = left.getAccountSpec().isMulti();
		final boolean isRightWellKnown = right.getAccountSpec().isMulti();
		// multi accounts that are not virtual
		final boolean isLeftRealMulti = isLeftWellKnown && !left.getAccountSpec().isVirtual();
		final boolean isRightRealMulti = isRightWellKnown && !right.getAccountSpec().isVirtual();

		// Aliases are looked up on every comparison, even when only account ids end up compared.
		final String firstAlias = PartitionTree.applicationOf().model().aliases().aliasOf(left.getAccountSpec().getName());
		final String secondAlias = PartitionTree.applicationOf().model().aliases().aliasOf(right.getAccountSpec().getName());


		if (isLeftRealMulti && isRightRealMulti) {
			// compare alias
			return compareStrings(firstAlias, secondAlias);
		} else if (isLeftRealMulti) {
			// multi goes first
			return -1;
		} else if (isRightRealMulti) {
			// multi goes first
			return 1;
		} else if (isLeftWellKnown && isRightWellKnown) {
			// compare alias
			return compareStrings(firstAlias, secondAlias);
		} else if (left.isMultiLevel() && right.isMultiLevel()) {
			// compare account id
			return compareAccountIds(left, right);
		} else if (left.isMultiLevel()) {
			// multi level goes last
			return 1;
		} else if (right.isMultiLevel()) {
			// multi level goes last
			return -1;
		} else {
			// compare account id
			return compareAccountIds(left, right);
		}
	}

	private int compareAccountIds(final Partition left, final Partition right) {
		return compareStrings(left.getAccountSpec().getAccountId(), right.getAccountSpec().getAccountId());
	}

	private int compareStrings(final String one, final String two) {
		// Case-sensitive lexicographic order, so "a10" sorts before "a9". Aliases and ids must not
		// be null.
		return one.compareTo(two);
	}

}
