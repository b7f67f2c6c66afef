package jtable.basic;

import java.awt.event.MouseEvent;

/**
 * A column that hears the mouse events on its table and its cells.
 */
public interface CellMouseListener {

	/** Any mouse event on the table. */
	void onTableMouseEvent(BasicTablePanel tableView, MouseEvent mouseEvent);

	/** A click on the column's cell of the row. */
	void onCellClicked(BasicTablePanel tableView, ClientTableModel model, Object row, MouseEvent mouseEvent);

	/** Any other mouse event on the column's cell of the row. */
	void onCellMouseEvent(ClientTableModel model, Object row, MouseEvent mouseEvent);
}
