package jtable.basic;

import java.util.ArrayList;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import jcolumn.Column;
import jcolumn.IndexedColumn;

/**
 * An ordered list of columns from which a table column model is built.
 */
public class ColumnModelBuilder extends ArrayList<IColumn> {
	private static final long serialVersionUID = 1L;

	public IColumn getColumn(int index) {
		return get(index);
	}

	/** The model index of the column at the position: its own index, or the position. */
	public int modelIndexOf(int position) {
		IColumn col = get(position);
		return col instanceof IndexedColumn ? ((IndexedColumn) col).getModelIndex() : position;
	}

	/** The position of the column with the model index, or -1. */
	public int indexOf(int modelIndex) {
		for (int i = 0; i < size(); i++) {
			if (modelIndexOf(i) == modelIndex) {
				return i;
			}
		}
		return -1;
	}

	/** Builds a column model with one table column per column, identified as asked. */
	public TableColumnModel build(ArIColumn.IdentifierMethod identifierMethod) {
		TableColumnModel model = new DefaultTableColumnModel();
		for (int i = 0; i < size(); i++) {
			IColumn col = get(i);
			int modelIndex = modelIndexOf(i);
			TableColumn tColumn = new TableColumn(modelIndex);
			tColumn.setHeaderValue(col.getHeaderText());
			if (col instanceof Column) {
				tColumn.setPreferredWidth(((Column) col).getWidth());
			}
			tColumn.setIdentifier(identifierMethod == ArIColumn.IdentifierMethod.COLUMN ? col : Integer.valueOf(modelIndex));
			model.addColumn(tColumn);
		}
		return model;
	}
}
