package trader.order.confirm;

/**
 * Scrolls the order list so that an unfolded description shows whole.
 */
class ExpandTask implements Runnable {
	final FoldableDescriptionPanel panel;
	final OrderDetailsPanel details;

	ExpandTask(FoldableDescriptionPanel panel, OrderDetailsPanel details) {
		this.panel = panel;
		this.details = details;
	}

	@Override
	public void run() {
		details.revalidate();
		panel.scrollRectToVisible(new java.awt.Rectangle(0, 0, panel.getWidth(), panel.getHeight()));
	}
}
