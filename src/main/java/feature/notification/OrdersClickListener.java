/*
 * Handles clicks on a notification window by finding the NotificationPanel around the clicked
 * component. Unless the click came from the panel's primary or secondary component, it opens the
 * orders monitor with that component as locator.
 */
package feature.notification;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import trader.common.FontUtil;

class OrdersClickListener implements ActionListener {

	final NotificationManager manager;

	OrdersClickListener(NotificationManager mngr) {
		this.manager = mngr;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (!(e.getSource() instanceof Component)) {
			return;
		}
		final Component comp = (Component) e.getSource();
		NotificationPanel root = (NotificationPanel) SwingUtilities.getAncestorOfClass(NotificationPanel.class, comp);
		if ((root == null) && (comp instanceof Container)) {
			// When no ancestor is found, a source that is a container is searched downward for the
			// panel.
			root = (NotificationPanel) FontUtil.findComponent((Container) comp, NotificationPanel.class);
		}
		if (root == null) {
			return;
		}
		if (e.getSource() == root.getPrimaryComponent()) {
		} else if (e.getSource() == root.getSecondaryComponent()) {
		} else {
			NotificationManager.openOrdersWindow(manager, comp);
		}
	}
}
