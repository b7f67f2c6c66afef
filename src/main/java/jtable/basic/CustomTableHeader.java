package jtable.basic;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import jclient.CustomTable;

/**
 * A table header with its own renderer for all columns. A right click on a column opens the menu
 * that the table offers for that column.
 */
public class CustomTableHeader extends JTableHeader {
	private static final long serialVersionUID = 1L;

	public CustomTableHeader(TableColumnModel columnModel) {
		super(columnModel);
		setDefaultRenderer(new TableHeaderRenderer());
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent event) {
				showMenu(event);
			}

			@Override
			public void mouseReleased(MouseEvent event) {
				showMenu(event);
			}
		});
	}

	private void showMenu(MouseEvent event) {
		if (!event.isPopupTrigger() || !(getTable() instanceof CustomTable)) {
			return;
		}
		int column = columnAtPoint(event.getPoint());
		if (column < 0) {
			return;
		}
		CustomTable table = (CustomTable) getTable();
		JPopupMenu menu = table.createHeaderMenu(table.getColumn(column, 0));
		if (menu != null) {
			menu.show(this, event.getX(), event.getY());
		}
	}
}
