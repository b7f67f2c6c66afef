/*
 * Forwards every list selection change, ignoring the event's details, to the page model's
 * selection handler through SpreadScannerPageModel.getSelectionHandler.
 */
package feature.spreadscanner;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SpreadScannerSelectionListener implements ListSelectionListener {
	SpreadScannerSelectionListener(SpreadScannerPageModel model) {
		this.page = model;
	}

	@Override public void valueChanged(ListSelectionEvent listSelectionEvent) {
		SpreadScannerPageModel.getSelectionHandler(this.page).onSelectionChanged();
	}

	final SpreadScannerPageModel page;
}
