/*
 * Handles a tagged action by exporting the owner panel's result pages through the result model's
 * exporter, with a ContentExporter that heads each page with its title, or shows an
 * export-unavailable error when the panel has no results.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;
import trader.common.Palette;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

class ApplyFilterAction extends TaggedActionHandler {
	final ScannerPanel owner;

	ApplyFilterAction(ScannerPanel panel, ActionTag action, Palette palette) {
		super(action, palette);
		this.owner = panel;
	}

	@Override
	public void handleAction(ActionEvent e) {
		if (ScannerPanel.hasResults(owner)) {
			owner.getResultModel().getExporter().export(owner.getResultModel().getPages(), new ContentExporter(owner.getPageTitles()));
		} else {
			ErrorLog.showError(ScannerPanel.getDialogParent(owner), TimeTagLabels.EXPORT_UNAVAILABLE.getText());
		}
	}
}
