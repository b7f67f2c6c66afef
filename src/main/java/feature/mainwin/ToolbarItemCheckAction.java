/*
 * Per-frame callback that checks whether a frame's toolbar holds a given item.
 */
package feature.mainwin;

import java.util.concurrent.atomic.AtomicBoolean;

import jclient.MainFrame;

import jtoolbar.JtsToolbar;
import jtoolbar.ToolbarItem;

class ToolbarItemCheckAction implements MainWinCallback {
	final AtomicBoolean found;
	final ToolbarItem item;
	final MainWinController owner;

	ToolbarItemCheckAction(MainWinController owner, AtomicBoolean found, ToolbarItem item) {
		this.owner = owner;
		this.found = found;
		this.item = item;
	}

	/**
	 * Once the shared flag is set, later frames are skipped. Outside simple mode, a frame without
	 * a toolbar is skipped instead of searched.
	 */
	@Override
	public void apply(MainFrame panel) {
		if (!found.get()) {
			JtsToolbar toolbar = panel.getToolbar();
			if (!MainWinType.isSimple) {
				if (toolbar == null) {
					return;
				}
				toolbar = panel.getToolbar();
			}
			if (toolbar.findItem(item) != null) {
				found.set(true);
			}
		}
	}
}
