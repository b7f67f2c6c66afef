package jtable.basic;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * The table of a page; its columns can be fitted to their content.
 */
public class RollCapable extends JTable implements PageTable {
	private static final long serialVersionUID = 1L;

	public RollCapable() {
	}

	public RollCapable(TableModel model) {
		super(model);
	}

	public RollCapable(TableModel model, TableColumnModel columnModel) {
		super(model, columnModel);
	}

	/** The width a column needs for a cell of the given preferred width: the cell plus the gap. */
	public int adjustedIdealWidth(int column, int preferredWidth) {
		return preferredWidth + getIntercellSpacing().width;
	}
}
