package jtable.basic;

/**
 * Where a cell being rendered sits: its row and column.
 */
public class CellContext {
	private final int m_row;
	private final int m_column;

	public CellContext(int row, int column) {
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
