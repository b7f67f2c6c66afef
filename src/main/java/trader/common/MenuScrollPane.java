package trader.common;

import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The scroll pane of a scrollable menu: it is never taller than the screen allows for a menu.
 */
class MenuScrollPane extends JScrollPane {
	static final int MAX_HEIGHT = 600;
	final ScrollableMenu menu;

	MenuScrollPane(ScrollableMenu menu, JPanel view, int verticalPolicy, int horizontalPolicy) {
		super(view, verticalPolicy, horizontalPolicy);
		this.menu = menu;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		size.height = Math.min(size.height, MAX_HEIGHT);
		return size;
	}
}
