package veldaren.frozentable;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Follows the frozen table of a frozen table panel: when it scrolls the main table scrolls with
 * it, and when it changes size the panel is laid out again.
 */
class FrozenTableComponentListener extends ComponentAdapter {
	final FrozenTablePanel panel;

	FrozenTableComponentListener(FrozenTablePanel panel) {
		this.panel = panel;
	}

	@Override
	public void componentMoved(ComponentEvent e) {
		FrozenTablePanel.syncRightScroll(panel);
	}

	@Override
	public void componentResized(ComponentEvent e) {
		panel.revalidate();
	}
}
