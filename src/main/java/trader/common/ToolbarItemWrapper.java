package trader.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import belvalio.WindowGroup;

/**
 * Puts the window into the group of the chosen menu item.
 */
class ToolbarItemWrapper implements ActionListener {
	final GroupMenuButton owner;
	final WindowGroup group;

	ToolbarItemWrapper(GroupMenuButton owner, WindowGroup group) {
		this.owner = owner;
		this.group = group;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.setGroup(group);
	}
}
