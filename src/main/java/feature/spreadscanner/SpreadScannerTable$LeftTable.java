package feature.spreadscanner;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;

import jclient.Contract2;
import jclient.CustomTable;
import jclient.DefaultFrozenCustomTable;
import jclient.popup.PopupAdapter;

import obtator.jutils.thread.Scheduler;

/**
 * Frozen left part of SpreadScannerTable, which shares the same SpreadScannerPageModel.
 */
class SpreadScannerTable$LeftTable extends DefaultFrozenCustomTable {
	@Override
	public void changeSelection(int row, int column, boolean toggle, boolean extend) {
		SpreadScannerPageModel rScrollerPage = this.getScannerPage();
		int selectedRow = this.getSelectedRow();
		// Assumes every model row object is a SpreadScannerResultRow; any other type throws
		// ClassCastException.
		SpreadScannerResultRow selectedContent = (SpreadScannerResultRow) rScrollerPage.getRowObject(row);
		Color ce = rScrollerPage.getRowColor(selectedContent);
		int delay = row == selectedRow ? 0 : 200;
		if (row == selectedRow) {
			super.changeSelection(row, column, toggle, extend);
			return;
		}

		Scheduler.runLater(delay,
				new ColorRefreshTask(this, rScrollerPage, selectedContent, ce, row, column, toggle, extend));
	}

	@Override
	protected void onPopupTrigger(MouseEvent event) {
	}

	@Override
	protected PopupAdapter createPopupAdapter(CustomTable orderTable) {
		return null;
	}

	@Override
	public void showTickerPopup(Contract2 contract2, Point point) {
	}

	public SpreadScannerTable$LeftTable(SpreadScannerTable table, SpreadScannerPageModel model) {
		super(table, model);
		this.outer = table;
	}

	private SpreadScannerPageModel getScannerPage() {
		return (SpreadScannerPageModel) this.getModel();
	}

	private final SpreadScannerTable outer;
}
