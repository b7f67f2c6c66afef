/*
 * Confirms the spread order. While the owner window is locked it only shows a message naming the
 * order; otherwise it copies the controller's selection onto the order and runs the controller's
 * submit action with the same event.
 */
package feature.spreadbuilder.ui;

import java.awt.event.ActionEvent;

import jutils.ClientUtils;

import trader.action.ClientAction;
import trader.common.tag.TextTag;

class ConfirmAction extends ClientAction {
	final SpreadBuilderOrderPanel owner;

	ConfirmAction(SpreadBuilderOrderPanel panel, String title) {
		super(title);
		this.owner = panel;
	}

	public void actionPerformed(ActionEvent e) {
		if (owner.getOwnerWindow().getState().isLocked()) {
			ClientUtils.showMessage(owner.getOwnerWindow(), TextTag.LOCKED_MESSAGE
					.format(new String[] { SpreadBuilderOrderPanel
							.getOrder(owner).getName() }));
			return;
		}

		// The order takes the current selection first, so the submit that follows sees it.
		SpreadBuilderOrderPanel.getOrder(owner).setSelection(owner.getController().getSelection());
		owner.getController().getSubmitAction().actionPerformed(e);
	}
}
