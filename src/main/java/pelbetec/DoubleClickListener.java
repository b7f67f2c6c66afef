/*
 * Mouse listener that calls the owning hotkey list panel's onCreate when a release ends a click
 * count of two or more, so triple clicks count too.
 */
package pelbetec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DoubleClickListener extends MouseAdapter {

	final HotkeyListPanel owner;

	DoubleClickListener(HotkeyListPanel panel) {
		super();
		this.owner = panel;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (e.getClickCount() >=2)
			owner.onCreate();
	}

}
