package trader.permticket.embed;

import trader.permticket.flowline.FlowLine;

/**
 * A click on the ticket puts the focus into the quantity of its flow line.
 */
class PanelMouseListener extends java.awt.event.MouseAdapter {
	private final OrderEntryPanel panel;

	PanelMouseListener(OrderEntryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mousePressed(java.awt.event.MouseEvent e) {
		FlowLine flowLine = OrderEntryPanel.flowLineOf(panel);
		if (flowLine.getQuantityField() != null) {
			flowLine.getQuantityField().requestFocusInWindow();
		}
	}
}
