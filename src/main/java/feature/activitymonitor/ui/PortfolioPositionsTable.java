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
}
