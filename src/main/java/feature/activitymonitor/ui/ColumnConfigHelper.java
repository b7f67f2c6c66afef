package feature.activitymonitor.ui;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * Whether the user may move and resize the columns of a table through its header.
 */
public class ColumnConfigHelper {

	private final JTable m_table;

	public ColumnConfigHelper(JTable table) {
		m_table = table;
	}

	/** A table whose columns are not editable keeps their order and widths. */
	public void setEditable(boolean editable) {
		JTableHeader header = m_table.getTableHeader();
		if (header != null) {
			header.setReorderingAllowed(editable);
			header.setResizingAllowed(editable);
		}
	}
}
