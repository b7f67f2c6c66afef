package jcolumn;

import javax.swing.ListModel;

/**
 * The columns of a table layout as a list, in layout order, that can be shown, hidden and moved.
 */
public interface ColumnListModel extends ListModel<Object>, ColumnLayout {

	/** The name of the layout. */
	String getName();

	/** Pushes the shown columns to the tables that use the layout. */
	void updateTableListeners();

	/** Shows the column at the list position when hidden, else hides it. */
	void toggleColumn(int n);

	/** Moves the column at the list position one place left; false when it cannot move. */
	boolean moveColumnLeft(int n);

	/** Moves the column at the list position one place right; false when it cannot move. */
	boolean moveColumnRight(int n);

	/** Shows or hides the column of the model index; false when nothing changed. */
	boolean setColumnShown(int modelColIndex, boolean shown);
}
