package feature.activitymonitor.ui;

import feature.activitymonitor.ActionSource;

import jclient.CustomTable;
import jclient.RowData;

import jcolumn.BaseColumnSpec;

/**
 * The model of a portfolio table: its position rows in the portfolio layout. The action source is
 * the window whose actions the rows use; subclasses that act on rows keep it.
 */
public class PortfolioTableContent extends ActivityMonitorTableModel implements ContentPage {

	private static final long serialVersionUID = 1L;

	public PortfolioTableContent(ActionSource actionSource) {
		super(BaseColumnSpec.PORTFOLIO.layout());
	}

	/** The rows selected in the table that shows this model, in view order. */
	@Override
	public RowData[] getSelectedRows() {
		CustomTable table = getTable();
		if (table == null) {
			return new RowData[0];
		}
		int[] selected = table.getSelectedRows();
		for (int i = 0; i < selected.length; i++) {
			selected[i] = table.convertRowIndexToModel(selected[i]);
		}
		return getRows(selected);
	}
}
