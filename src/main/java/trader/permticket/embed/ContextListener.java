package trader.permticket.embed;

/**
 * Follows the changes of the ticket's context.
 */
class ContextListener implements EntryContextListener {
	private final OrderEntryPanel panel;

	ContextListener(OrderEntryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void contextChanged(OrderEvent event) {
		OrderEntryPanel.doHandleOrderEvent(panel, event);
		OrderEntryPanel.doUpdateBackground(panel);
	}
}
