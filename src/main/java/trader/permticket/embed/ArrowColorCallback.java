package trader.permticket.embed;

import java.awt.Color;
import jfix.OrderSide;
import trader.common.quote.ColorPalette;
import trader.permticket.header.ArrowCallback;

/**
 * The colour of the interactive ticket's arrow: the quote's colour of the order's side, buy or
 * sell; no arrow while the order has no side.
 */
class ArrowColorCallback implements ArrowCallback {
	private final OrderEntryPanel panel;

	ArrowColorCallback(OrderEntryPanel panel) {
		this.panel = panel;
	}

	@Override
	public Color getArrowColor() {
		OrderSection section = OrderEntryPanel.orderSectionOf(panel);
		if (!section.hasSide()) {
			return null;
		}
		boolean buy = OrderSide.isBuy(section.getSide());
		ColorPalette quote = buy ? OrderEntryPanel.currentQuoteOf(panel) : OrderEntryPanel.secondaryQuoteOf(panel);
		if (quote != null && quote.getForeground() != null) {
			return quote.getForeground();
		}
		return buy ? Color.BLUE : Color.RED;
	}
}
