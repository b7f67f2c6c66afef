package jalrotor.base;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * The header of an account table: each column's name is its tooltip too, since the fitted columns
 * may cut it.
 */
class AccountTableHeader extends JTableHeader {
	private static final long serialVersionUID = 1L;

	AccountTableHeader(AccountTable table, TableColumnModel columnModel) {
		super(columnModel);
		setTable(table);
	}

	@Override
	public String getToolTipText(MouseEvent event) {
		int column = columnAtPoint(event.getPoint());
		if (column < 0 || getTable() == null) {
			return null;
		}
		String name = getTable().getColumnName(column);
		return name == null || name.isEmpty() ? null : name;
	}
}
