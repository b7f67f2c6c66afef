package feature.activitymonitor.ui;

import jclient.CustomTable;

/**
 * The table of a portfolio panel, showing the rows of its content.
 */
public class PortfolioPositionsTable extends CustomTable {

	private static final long serialVersionUID = 1L;

	public PortfolioPositionsTable(PortfolioTableContent content) {
		super(content);
	}

	private final ColumnConfigHelper m_columnConfig = new ColumnConfigHelper(this);

	/** What the user may change of the table's columns. */
	public ColumnConfigHelper columnConfigHelper() {
		return m_columnConfig;
	}
}
