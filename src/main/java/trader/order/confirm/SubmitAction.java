package trader.order.confirm;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler2;
import trader.common.tag.ActionTag;

/**
 * Every trigger delegates to the handler's submit.
 */
class SubmitAction extends ActionHandler2 {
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
