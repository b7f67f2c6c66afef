/*
 * On action, brings the sidecar's frame to the front and closes the button bar's window. It then
 * asks the main frame's selection manager to select that frame, with a group selection built from
 * the window group of the bar's owner.
 */
package feature.spreadbuilder.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.ClientApp;

import pelbetec.selection.GroupSelection;

import belvalio.WindowGroup;

class OpenSelectionListener implements ActionListener {
	final ButtonBarPanel owner;

	OpenSelectionListener(ButtonBarPanel hostOwner) {
		this.owner = hostOwner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SpreadBuilderSidecar.getWindow(owner.owner).toFront();
		ButtonBarPanel.closeWindowOf(owner);
		ClientApp.getInstance().getMainFrame().getSelectionManager()
				.select(
						SpreadBuilderSidecar.getWindow(owner.owner),
						new GroupSelection(
								WindowGroup.of(owner.owner)));
	}
}
