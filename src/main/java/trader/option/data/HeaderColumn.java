package trader.option.data;

import jcolumn.Column;

/**
 * The header cell of a column of an option model: the layout column that it heads.
 */
public class HeaderColumn {
	private final Column m_column;

	public HeaderColumn(Column column) {
		m_column = column;
	}

	/** The layout column, or null when the header heads none. */
	public Column column() {
		return m_column;
	}
}
