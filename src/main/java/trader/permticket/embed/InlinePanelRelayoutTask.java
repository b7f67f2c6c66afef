package trader.permticket.embed;

import javax.swing.JPanel;

/**
 * Lays the inline contract editor and the header out again.
 */
class InlinePanelRelayoutTask implements Runnable {
	private final OrderEntryPanel panel;

	InlinePanelRelayoutTask(OrderEntryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		JPanel inlinePanel = OrderEntryPanel.inlinePanelOf(panel);
		inlinePanel.revalidate();
		inlinePanel.repaint();
	}
}
