package feature.spreadbuilder.ui;

import jclient.AppContext;
import jclient.OrderModel;
import jclient.Quote;

/**
 * The order that a controller shows: its working copy, and the way to send it.
 */
class OrderView {
	private static final OrderModel NO_ORDER = new OrderModel(Quote.EMPTY);

	final SpreadBuilderController controller;

	OrderView(SpreadBuilderController controller) {
		this.controller = controller;
	}

	/** The working copy of the order; an empty order while the controller follows none. */
	OrderModel getModel() {
		OrderModel copy = SpreadBuilderController.getCloneModel(controller);
		return copy != null ? copy : NO_ORDER;
	}

	/**
	 * Hands a new order with the working copy's terms to the order manager for its account: each
	 * submit is an order of its own, under its own id, and the working copy stays the one that the
	 * order line edits.
	 */
	void submit() {
		Quote order = new Quote(getModel().getOrder());
		AppContext.getInstance().getOrderManager().placeOrder(order, order.getAccount());
	}
}
