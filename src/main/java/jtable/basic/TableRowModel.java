package jtable.basic;

/**
 * A table model of rows, as seen by its columns.
 */
public interface TableRowModel {

	/** Whether changes are shown as percentages rather than as amounts. */
	boolean showsPercent();
}
