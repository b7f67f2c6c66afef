/*
 * Window listener that, when the panel's selector window is closing or closed, runs the dismiss
 * callback and then sets the panel's dialog reference to null.
 */
package scanner.sidecar.vehicle;

import feature.pb.ui.sidecar.SelectorSidecarWindow;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogCloseListener extends WindowAdapter {

	final DismissCallback callback;
	final FilterSelectionPanel owner;


	DialogCloseListener(FilterSelectionPanel owner, DismissCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void windowClosing(WindowEvent event) {
		if (SidecarFilterPanel.flag == 0) {
			// With flag 0, events from any window other than the panel's current dialog are
			// ignored, so an older window cannot dismiss or clear a newer one.
			if (event.getSource() != FilterSelectionPanel.getDialog(owner)) {
				return;
			}

			callback.dismiss();
		}

		FilterSelectionPanel.setDialog(owner, (SelectorSidecarWindow) null);
	}


	@Override
	public void windowClosed(WindowEvent event) {
		if (SidecarFilterPanel.flag == 0) {
			// Once windowClosing has set the dialog to null, the source no longer matches and this
			// returns, so with flag 0 dismiss does not run a second time for the same close.
			if (event.getSource() != FilterSelectionPanel.getDialog(owner)) {
				return;
			}

			callback.dismiss();
		}

		FilterSelectionPanel.setDialog(owner, (SelectorSidecarWindow) null);
	}
}
