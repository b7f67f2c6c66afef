package jtable.basic;

import java.util.List;

import javax.swing.table.TableCellRenderer;

/**
 * A table model of rows, as seen by its columns.
 */
public interface TableRowModel {

	/** Whether changes are shown as percentages rather than as amounts. */
	boolean showsPercent();

	/** The columns of the model, each at its model index. */
	List<? extends IColumn> getColumns();

	Object getValueAt(int row, int column);

	/** The renderer of the cell. */
	TableCellRenderer getCellRenderer(int row, int column);
}
