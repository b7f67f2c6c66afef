package feature.partitions.ui;

import jtable.row.RowNode;

/**
 * The detail rows under a partition row: the children of its node in the page's tree.
 */
public class RowDetails {
	private final RowNode node;

	public RowDetails(RowNode node) {
		this.node = node;
	}

	/** True when the row has rows under it to drill down into. */
	public boolean hasRows() {
		return node != null && node.hasChildren();
	}
}
