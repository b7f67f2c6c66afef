/*
 * Submit action whose enabled state is read live from the validity of the order view's current
 * order. Performing it while disabled does nothing; otherwise the order view submits.
 */
package feature.spreadbuilder.ui;

import java.awt.event.ActionEvent;

import trader.action.ClientAction;

class SubmitAction extends ClientAction { 
	final SpreadBuilderActions panel;

	SubmitAction(SpreadBuilderActions actions) {
		this.panel = actions;
	}

	public boolean isEnabled() {
		return SpreadBuilderActions.getOrderView(panel).getModel().getOrder().isValid();
	}

	public boolean isDynamic() {
		return true;
	}

	public void actionPerformed(ActionEvent e) {
		if (!isEnabled())
			return;

		SpreadBuilderActions.getOrderView(panel).submit();
	}
}
