package trader.permticket.embed;

/**
 * Once the order was handed on, the ticket starts the next one and clears the flow line.
 */
class SubmitFollowUp implements Runnable {
	private final OrderEntryPanel panel;

	SubmitFollowUp(OrderEntryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		OrderEntryPanel.contextOf(panel).renewOrder();
		panel.resetFlowLine();
		panel.refresh();
	}
}
