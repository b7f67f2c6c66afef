package feature.probabilitylab;

import jclient.CustomTable;
import jclient.PageModel;

import jcolumn.Layout;

import jtable.layout.LayoutVisitor;

/**
 * Shows a layout's columns in the table of a lab's strategies, once the table is shown.
 */
class TableLayoutVisitor implements LayoutVisitor {
	final PageModel table;

	TableLayoutVisitor(PageModel table) {
		this.table = table;
	}

	@Override
	public void apply(Layout layout) {
		CustomTable shown = table.getTable();
		if (shown != null) {
			shown.columnLayout(layout);
		}
	}
}
