/*
 * Runnable that reloads the owner's quote matrix model with one column's content and the client's
 * column settings, then reapplies the owner's layout to the sorter, re-sorts by the owner's sort
 * key when one is set, and refreshes the sorter.
 */
package trader.qx;

import jclient.ClientContext;

import jutils.ErrorLog;

class ColumnSortTask implements Runnable {

	final QuoteMatrixController owner;
	final ArMetaColumnContent column;

	ColumnSortTask(final QuoteMatrixController owner, final ArMetaColumnContent column) {
		this.owner = owner;
		this.column = column;
	}

	@Override
	public void run() {
		final boolean guard = FlowGuard.enabled;
		QuoteMatrixController.modelOf(owner).setContent(column, ClientContext.getInstance().getSettings().getColumnSettings());
		QuoteMatrixController.modelOf(owner).getSorter().applyLayout(QuoteMatrixController.layoutOf(owner));
		// With FlowGuard.enabled false, the sort is passed the negated sort order flag, and a
		// selection of -1 ends the run before the refresh.
		final boolean noSortKey = ErrorLog.isEmpty(QuoteMatrixController.sortKeyOf(owner));
		if (!guard) {
			if (!noSortKey) {
				QuoteMatrixController.modelOf(owner).getSorter().sort(QuoteMatrixController.sortKeyOf(owner), !QuoteMatrixController.sortOrderOf(owner));
			}
			if (QuoteMatrixController.selectionOf(owner) == -1) {
				return;
			}
		}
		QuoteMatrixController.modelOf(owner).getSorter().refresh();
	}

}
