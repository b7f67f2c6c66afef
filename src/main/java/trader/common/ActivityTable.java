package trader.common;

import javax.swing.JComponent;
import javax.swing.table.TableModel;

import trader.common.quote.QuoteTable;

/**
 * The table of a page's activity tab.
 */
public interface ActivityTable {
	TableModel getModel();

	/** The component that shows the table. */
	JComponent getComponent();

	/** The table itself. */
	QuoteTable getTable();
}
