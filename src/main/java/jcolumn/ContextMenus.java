package jcolumn;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Small context menus shown at the mouse.
 */
public final class ContextMenus {

	private ContextMenus() {
	}

	/**
	 * Shows a menu with the message as a disabled title and, when enabled and given, one action
	 * item that calls the listener; a second listener, if any, is told when the menu closes.
	 */
	public static void show(MouseEvent event, String message, String action, ActionListener listener,
			ActionListener closeListener, boolean enabled) {
		JPopupMenu menu = new JPopupMenu();
		JMenuItem title = new JMenuItem(message);
		title.setEnabled(false);
		menu.add(title);
		if (action != null) {
			JMenuItem item = new JMenuItem(action);
			item.setEnabled(enabled);
			item.addActionListener(listener);
			menu.addSeparator();
			menu.add(item);
		}
		if (closeListener != null) {
			menu.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
				@Override
				public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent e) {
				}

				@Override
				public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent e) {
					closeListener.actionPerformed(new ActionEvent(menu, ActionEvent.ACTION_PERFORMED, "close"));
				}

				@Override
				public void popupMenuCanceled(javax.swing.event.PopupMenuEvent e) {
				}
			});
		}
		menu.show(event.getComponent(), event.getX(), event.getY());
	}

	/** Hides the menu the event's source belongs to. */
	public static void close(ActionEvent event) {
		if (event.getSource() instanceof Component) {
			JPopupMenu menu = (JPopupMenu) SwingUtilities.getAncestorOfClass(JPopupMenu.class, (Component) event.getSource());
			if (menu != null) {
				menu.setVisible(false);
			}
		}
	}
}
