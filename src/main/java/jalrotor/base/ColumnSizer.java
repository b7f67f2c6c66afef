package jalrotor.base;

/**
 * Keeps the column widths of account tables: the least width of a column, the width the user left
 * it at, and the news that the widths changed.
 */
public interface ColumnSizer {

	int getMinWidth(AccountTable table, int column);

	/** @return the kept width of the column, or 0 when none is kept */
	int getStoredWidth(AccountTable table, int column);

	void onWidthsChanged(AccountTable table);
}
