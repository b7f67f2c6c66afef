package jtable.basic;

/**
 * A cell of a table: its row and column.
 */
public class TableCell {
	private final int m_row;
	private final int m_column;

	public TableCell(int row, int column) {
		m_row = row;
		m_column = column;
	}

	public int getRow() {
		return m_row;
	}

	public int getColumn() {
		return m_column;
	}
}
