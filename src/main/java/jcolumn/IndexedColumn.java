package jcolumn;

/**
 * A column that knows its index in the table model.
 */
public interface IndexedColumn {

	int getModelIndex();
}
