package trader.option;

import trader.option.gui.OptionTraderPage;
import trader.tab.MultiTabFrame;

/**
 * Brings a page of the option trader to the user: selects its tab and shows its frame.
 */
public class PageNavigator {
	private final MultiTabFrame m_frame;

	public PageNavigator(MultiTabFrame frame) {
		m_frame = frame;
	}

	public void show(OptionTraderPage page) {
		if (m_frame == null) {
			return;
		}
		m_frame.activate(page);
		m_frame.bringToFront();
	}
}
