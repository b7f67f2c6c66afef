/*
 * Runnable that, when run, takes the owning panel's current dialog model and applies it to the
 * selector window the panel holds at that moment.
 */
package scanner.sidecar.vehicle;

import feature.pb.ui.sidecar.ListSelectorModel;
import feature.pb.ui.sidecar.SelectorSidecarWindow;

class ApplySelectionTask implements Runnable {

	final FilterSelectionPanel owner;


	ApplySelectionTask(FilterSelectionPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ListSelectorModel dialogModel = owner.getDialogModel();
		SelectorSidecarWindow sw = FilterSelectionPanel.getDialog(owner);
		sw.applySelection(dialogModel);
	}

}
