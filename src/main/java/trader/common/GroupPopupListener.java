package trader.common;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Sizes the group menu's items to the button's font before the menu shows.
 */
class GroupPopupListener implements PopupMenuListener {
	final GroupMenuButton owner;

	GroupPopupListener(GroupMenuButton owner) {
		this.owner = owner;
	}

	@Override
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		owner.applyFont(owner.getFont());
	}

	@Override
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	@Override
	public void popupMenuCanceled(PopupMenuEvent e) {
	}
}
