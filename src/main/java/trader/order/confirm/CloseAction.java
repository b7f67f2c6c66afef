/*
 * A handler tied to an ActionTag that disposes the order confirmation dialog whenever the action
 * fires.
 */
package trader.order.confirm;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

class CloseAction extends TaggedActionHandler {
	final OrderConfirmDialog dialog;

	CloseAction(OrderConfirmDialog dialog, ActionTag tag) {
		super(tag);
		this.dialog = dialog;
	}

	@Override
	public void onAction(ActionEvent e) {
		this.dialog.dispose();
	}
}
