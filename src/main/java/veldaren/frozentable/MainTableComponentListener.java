package veldaren.frozentable;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Follows the main table of a frozen table panel: when it scrolls the frozen table scrolls with
 * it, and when it changes size the panel is laid out again.
 */
class MainTableComponentListener extends ComponentAdapter {
	final FrozenTablePanel panel;

	MainTableComponentListener(FrozenTablePanel panel) {
		this.panel = panel;
	}

	@Override
	public void componentMoved(ComponentEvent e) {
		FrozenTablePanel.syncLeftScroll(panel);
	}

	@Override
	public void componentResized(ComponentEvent e) {
		panel.revalidate();
	}
}
