package trader.common;

import javax.swing.JPanel;

/**
 * The panel that holds the items of a scrollable menu.
 */
class MenuPanel extends JPanel {
	final ScrollableMenu menu;

	MenuPanel(ScrollableMenu menu, Object unused) {
		this.menu = menu;
	}
}
