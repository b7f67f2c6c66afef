package trader.option.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Fits the activity section to its selected tab when the section is resized.
 */
class ActivityResizeListener extends ComponentAdapter {
	final OptionTraderPage page;

	ActivityResizeListener(OptionTraderPage page) {
		this.page = page;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		page.onActivityTabChanged();
	}
}
