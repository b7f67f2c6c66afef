package trader.permticket.embed;

/**
 * Tells the ticket when the header changed its size, so that the contract header follows.
 */
class HeaderResizeListener extends java.awt.event.ComponentAdapter {
	private final OrderEntryPanel panel;

	HeaderResizeListener(OrderEntryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void componentResized(java.awt.event.ComponentEvent e) {
		OrderEntryPanel.contextOf(panel).fire(OrderEvent.Type.WATERFALL);
	}
}
