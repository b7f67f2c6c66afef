/*
 * Keeps the page's button just right of the last tab by moving it each time the watched component
 * is moved or resized.
 */
package trader.option.gui;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class TabPlacementListener extends ComponentAdapter {

	final OptionTraderPage owner;

	TabPlacementListener(OptionTraderPage optionTraderTabWithPosnPage) {
		owner = optionTraderTabWithPosnPage;
	}

	// Places the button right of the last tab, vertically centered on it
	private void repositionButton(){
		Rectangle rect = OptionTraderPage.tabsOf(owner).getBoundsAt(OptionTraderPage.tabsOf(owner).getTabCount()-1);
		int x = rect.x + rect.width + 20;
		// For example, a tab at y=4 with height 24 and a 20-pixel button gives y = 4 + (24-20)/2 =
		// 6. The x value leaves a 20-pixel gap after the tab's right edge.
		int y = rect.y + (rect.height - OptionTraderPage.buttonOf(owner).getHeight()) /2;
		OptionTraderPage.buttonOf(owner).setLocation(x,y);

	}

	@Override
	public void componentMoved(ComponentEvent e) {
		repositionButton();
	}

	@Override
	public void componentResized(ComponentEvent e) {
		repositionButton();
	}
}
