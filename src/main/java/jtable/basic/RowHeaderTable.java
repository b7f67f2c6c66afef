package jtable.basic;

import javax.swing.table.TableModel;

import jtable.layout.LayoutTable;

/**
 * The table that shows the header column of a layout beside its scrolling table; its columns start
 * at the first layout column.
 */
public class RowHeaderTable extends LayoutTable {
	private static final long serialVersionUID = 1L;

	public RowHeaderTable(TableModel model) {
		super(model);
	}
}
