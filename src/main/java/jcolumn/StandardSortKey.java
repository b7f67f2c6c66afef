package jcolumn;

/**
 * Sort keys every layout offers.
 */
public final class StandardSortKey {
	/** The default order of the rows. */
	public static final SortableColumnKey DEFAULT = new SortableColumnKey(0, "Default", 0);

	private StandardSortKey() {
	}
}
