package feature.partitions.ui;

import jtable.row.RowNode;

/**
 * Common view of partition rows: a title that may be null, the icon state and the row handle.
 */
public interface PartitionRow {

	public String getTitle();

	public RowIconState getRowModel();

	public RowNode getRowHandle();

	/** The icon state, as the renderer names it. */
	default RowIconState iconState() {
		return getRowModel();
	}
}
