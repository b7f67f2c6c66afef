package trader.common.activity;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.popup.ExtendedPopup;

import obtator.trader.common.MenuSource;

/**
 * The popup menu of the activity tables, which the page that shows them extends with its own
 * items.
 */
public class ActivityPopup extends JPopupMenu implements MenuSource, ExtendedPopup {
	private static final long serialVersionUID = 1L;

	@Override
	public void addItem(Action action) {
		add(action);
	}

	@Override
	public void insertItem(JMenuItem item, int index) {
		insert(item, Math.max(0, Math.min(index, getComponentCount())));
	}
}
