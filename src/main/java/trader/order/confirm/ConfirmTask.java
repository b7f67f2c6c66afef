/*
 * Applies the confirmation model's pending selection, reaching the model through
 * ConfirmController.modelOf. With the ConfirmState flag false, it does nothing when no selection
 * is pending.
 */
package trader.order.confirm;

class ConfirmTask implements Runnable {
	final ConfirmController controller;

	ConfirmTask(ConfirmController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		if (!ConfirmState.inverted) {
			if (ConfirmController.modelOf(this.controller)
					.getPendingSelection() == null) {
				return;
			}
		}
		ConfirmController.modelOf(this.controller)
				.select(ConfirmController.modelOf(this.controller)
						.getPendingSelection());
	}
}
