/*
 * Listener that, on a PAID_TOPNEWS property change, empties the menu group and refills it through
 * ShowTopNewsWindowAction.addTopNewsItems; events for any other property leave the menu as it is.
 */
package pelbetec;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import veldaren.MenuGroup;

final class TopNewsPropertyListener implements PropertyChangeListener {
	final MenuGroup menu;

	TopNewsPropertyListener(MenuGroup menu) {
		this.menu = menu;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if ("PAID_TOPNEWS" == event.getPropertyName()) {
			menu.removeAll();
		} else
			return;
		ShowTopNewsWindowAction.addTopNewsItems(menu);
	}
}
