/*
 * Non-interactive quote order action that copies the quote through the order service and sets the
 * copy's type to 2. It then submits the original and the copy as an independent manual OCO pair to
 * the owner's order target in the default submit mode.
 */
package pelbetec;

import jclient.Quote;
import jclient.order.OcoScope;

import trader.order.OrderRequest;
import trader.order.proc.SubmitMode;

class OrderHotkeyHandler implements QuoteOrderAction {
	final HotkeyWindowHolder owner;

	OrderHotkeyHandler(HotkeyWindowHolder owner) {
		this.owner = owner;
	}

	@Override
	public boolean isInteractive() {
		return false;
	}

	@Override
	public void apply(Quote quote, OrderRequest order) {
		Quote clone = HotkeyAction.getOrderContext().getOrderService().copy(quote);
		clone.setType(2);
		HotkeyAction.getOrderContext().getOrderService().submitOco(quote, clone, OcoScope.MANUAL_OCO_INDEPENDENT, owner.orderTarget, SubmitMode.DEFAULT);
	}
}
