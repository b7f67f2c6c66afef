package trader.option.gui;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

import jclient.popup.ColumnPopup;

import jcolumn.Column;

import pelbetec.selection.Context;

import trader.option.data.OptionModel;

/**
 * popup menu and tool tip for click on column header
 */
final class ColumnHeaderPopup extends ColumnPopup {

	private final OptionChainTable table;
	private final OptionModel headerModel;

	/**
	 * Creates an instance of <code>ColumnHeaderPopup</code>.
	 *
	 * @param table
	 *            the table where the column appears.
	 * @param model
	 *            the model of the table.
	 * @param popup
	 *            the menu item of the popup menu.
	 * @param key
	 *            the context.
	 */
	public ColumnHeaderPopup(OptionChainTable table,
			OptionModel model, JMenuItem popup, Context key) {
		super(table, popup,key);
		this.table = table;
		headerModel = model;
	}

	/**
	 * Finds click column Mouse clicks in the row header or below.
	 *
	 * @param event
	 *            mouse pressed event
	 * @return the click column
	 */
	@Override
	protected Column findColumn(MouseEvent event) {
		// Clicks no lower than one row height match only the description column; below that, any
		// column matches.
		int y = event.getY();
		int col = table.columnAtPoint(event.getPoint());
		int rh  = table.getRowHeight(-1);
		// The view index is converted to a model index because columns can be reordered; -1 from
		// columnAtPoint yields null.
		if (col >= 0)
			col = table.convertColumnIndexToModel(col);

		if (col >= 0) {
			Column column = headerModel.columnAt(col).column();
			return (column instanceof SimpleDescriptionColumn || y > rh) ? column : null;
		} else
			return null;
	}

	/**
	 * Select nearest column.
	 *
	 * @param event
	 *            mouse pressed event
	 * @return the secondary column
	 */
	@Override
	protected Column findSecondaryColumn(MouseEvent event) {
		// No secondary column is ever offered.
		return null;
	}
}
