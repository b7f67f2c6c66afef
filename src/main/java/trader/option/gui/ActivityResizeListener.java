package trader.option.gui;

import java.awt.event.ComponentEvent;

/**
 * Keeps the link checkbox beside the last activity tab, and fits the page's sections to the
 * activity view once it is resized.
 */
class ActivityResizeListener extends TabPlacementListener {
	ActivityResizeListener(OptionTraderPage page) {
		super(page);
	}

	@Override
	public void componentResized(ComponentEvent e) {
		super.componentResized(e);
		owner.onActivityTabChanged();
	}
}
