/*
 * Handles clicks on a notification window by finding the NotificationPanel around the clicked
 * component. Unless the click came from the panel's primary or secondary component, it opens the
 * trades monitor.
 */
package feature.notification;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import trader.common.FontUtil;

class TradesClickListener implements ActionListener {

	final NotificationManager manager;

	TradesClickListener(NotificationManager mngr) {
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
			root = (NotificationPanel) FontUtil.findComponent((Container) comp, NotificationPanel.class);
		}
		// Clicks outside any NotificationPanel are ignored, whether the panel was sought upward or
		// by searching a container source downward.
		if (root == null) {
			return;
		}
		if (e.getSource() == root.getPrimaryComponent()) {
		} else if (e.getSource() == root.getSecondaryComponent()) {
		} else {
			NotificationManager.openTradesWindow(manager);
		}
	}
}
