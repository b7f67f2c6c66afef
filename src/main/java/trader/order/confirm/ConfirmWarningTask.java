/*
 * Shows a warning result for a FIX request in the confirmation model. It first checks that the
 * controller is still active and resets the model to its default selection.
 */
package trader.order.confirm;

import jfix.FixText;

class ConfirmWarningTask implements Runnable {
	final String message;
	final String title;
	final jfix.FixRequest request;
	final ConfirmController controller;

	ConfirmWarningTask(ConfirmController controller, String message,
			String title, jfix.FixRequest request) {
		this.controller = controller;
		this.message = message;
		this.title = title;
		this.request = request;
	}

	@Override
	public void run() {
		boolean inverted = ConfirmState.inverted;
		if (!inverted) {
			if (!ConfirmController.isActive(this.controller)) {
				return;
			}
			// A message in which the minimum-order-size phrase appears after its first character
			// is dropped, and nothing is shown.
			if (this.message != null
					&& this.message
							.indexOf("your order is smaller than the minimum order size") > 0) {
				return;
			}
			ConfirmController.modelOf(this.controller)
					.select(ConfirmController.modelOf(this.controller)
							.getDefaultSelection());
		}
		// The result handler is built from the controller and this request, so the user's response
		// to the warning is tied to this request.
		ConfirmController.modelOf(this.controller)
				.showResult(new FixText(this.message), this.title,
						WhatIfResult.WARNING,
						ConfirmController.resultHandler(this.controller,
								this.request));
	}
}
