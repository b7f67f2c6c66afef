package trader.permticket.embed;

/**
 * A click on the light takes the price of the order from the contract's quote.
 */
class LedClickHandler extends java.awt.event.MouseAdapter {
	private final OrderEntryPanel panel;

	LedClickHandler(OrderEntryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(java.awt.event.MouseEvent e) {
		OrderEntryPanel.doUpdatePriceFromQuote(panel, OrderEntryPanel.contextOf(panel).getContract());
	}
}
