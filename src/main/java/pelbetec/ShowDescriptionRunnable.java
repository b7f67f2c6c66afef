/*
 * Runnable that shows the description of the selected contract or order in the application's
 * description viewer, together with the selection's window group when it has one.
 */
package pelbetec;

import belvalio.WindowGroup;

import feature.description.DescriptionResult;
import feature.group.WindowGroupItem;

import pelbetec.selection.SelectedItem;

class ShowDescriptionRunnable implements Runnable {

	ShowDescriptionRunnable(BuildFlags flags, SelectedItem selection) {
		super();
		this.owner = flags;
		this.selection = selection;
	}

	final BuildFlags owner;

	final SelectedItem selection;

	@Override
	public void run() {
		// A contract takes precedence over an order; a selection that is neither shows
		// DescriptionResult.EMPTY.
		final DescriptionResult descResult =
			this.selection.isContract() ? this.selection.getContract().getDescriptionResult() : this.selection.isOrder() ? this
				.selection
				.getOrder()
				.getDescriptionResult() : DescriptionResult.EMPTY;

		// Selections that are not a WindowGroupItem pass a null window group to the viewer.
		WindowGroup windowGroup =
			this.selection instanceof WindowGroupItem ? ((WindowGroupItem)
				this.selection).getWindowGroup() : null;

		HotkeyAction
			.getApplication()
			.getDescriptionManager()
			.getViewer()
			.show(descResult, windowGroup);

	}

}
