package trader.permticket.embed;

/**
 * The extra panel and the presets button share the toolbar: while the extra panel shows, the
 * presets button hides, and the toolbar is laid out again whenever the extra panel changes.
 */
class ResizeHandler extends java.awt.event.ComponentAdapter {
	private final OrderEntryPanel panel;

	ResizeHandler(OrderEntryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void componentResized(java.awt.event.ComponentEvent e) {
		OrderEntryPanel.toolbarOf(panel).reload();
	}

	@Override
	public void componentShown(java.awt.event.ComponentEvent e) {
		OrderEntryPanel.presetsButtonOf(panel).setVisible(false);
		OrderEntryPanel.toolbarOf(panel).reload();
	}

	@Override
	public void componentHidden(java.awt.event.ComponentEvent e) {
		OrderEntryPanel.presetsButtonOf(panel).setVisible(OrderEntryPanel.contextOf(panel).getMode().hasPresetsButton());
		OrderEntryPanel.toolbarOf(panel).reload();
	}
}
