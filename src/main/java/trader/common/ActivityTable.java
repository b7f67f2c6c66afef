package trader.common;

import javax.swing.JComponent;
import javax.swing.table.TableModel;

/**
 * The table of a page's activity tab.
 */
public interface ActivityTable {
	TableModel getModel();

	/** The component that shows the table. */
	JComponent getComponent();
}
