package jtable.basic;

/**
 * A row model that keeps its rows in a list.
 */
public class BasicRowModel<T> implements RowModel<T> {
	private final RowList<T> m_rows = new RowList<T>();

	public RowList<T> getRows() {
		return m_rows;
	}
}
