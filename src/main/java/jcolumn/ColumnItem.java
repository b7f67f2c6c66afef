package jcolumn;

/**
 * A column as an item of a list of columns; the list shows the column's header text.
 */
public class ColumnItem {
	private final Column m_column;

	public ColumnItem(Column column) {
		m_column = column;
	}

	public Column getColumn() {
		return m_column;
	}

	@Override
	public String toString() {
		return m_column.getHeaderText();
	}
}
