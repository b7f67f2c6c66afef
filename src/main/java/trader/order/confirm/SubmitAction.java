/*
 * A handler tied to an ActionTag that calls submit on its ConfirmHandler whenever the action
 * fires.
 */
package trader.order.confirm;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

class SubmitAction extends TaggedActionHandler {
	final ConfirmHandler handler;

	SubmitAction(ConfirmHandler handler, ActionTag tag) {
		super(tag);
		this.handler = handler;
	}

	@Override
	public void onAction(ActionEvent e) {
		this.handler.submit();
	}
}
