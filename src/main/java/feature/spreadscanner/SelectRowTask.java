/*
 * Reapplies the table's current selection; when no row is selected the row is -1 and nothing
 * happens.
 */
package feature.spreadscanner;

class SelectRowTask implements Runnable {

	final SpreadScannerTable table;

	SelectRowTask(SpreadScannerTable table) {
		this.table = table;
	}

	@Override
	public void run() {

		int row = table.getSelectedRow();
		if (row >= 0)
			table.applySelection(row);
	}

}
