package jtable.basic;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * A table header with its own renderer for all columns.
 */
public class CustomTableHeader extends JTableHeader {
	private static final long serialVersionUID = 1L;

	public CustomTableHeader(TableColumnModel columnModel) {
		super(columnModel);
		setDefaultRenderer(new TableHeaderRenderer());
	}
}
