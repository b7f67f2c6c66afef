/*
 * Action that asks the window's panel host to show a filterable list panel for the same window and
 * model. A new panel is made on every action.
 */
package feature.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenListPanelAction implements ActionListener {
	final ListBasePanel owner;

	OpenListPanelAction(ListBasePanel panel) {
		this.owner = panel;
	}

	@Override
	public void actionPerformed(ActionEvent click) {
		this.owner.getSidecarWindow().getPanelHost().showPanel(new FilterableListPanel(this.owner.getSidecarWindow(), this.owner.getSideCarModel()));
	}
}
