package trader.common;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

/**
 * Follows the target of a popup toolbar: whenever the target moves, resizes, shows, hides or
 * changes its parents, the toolbar is placed again.
 */
class ToolbarTargetFollower implements HierarchyListener, HierarchyBoundsListener, ComponentListener {
	final ToolbarPopupBorder owner;

	ToolbarTargetFollower(ToolbarPopupBorder owner, Object unused) {
		this.owner = owner;
	}

	@Override
	public void hierarchyChanged(HierarchyEvent e) {
		owner.scheduleUpdate();
	}

	@Override
	public void ancestorMoved(HierarchyEvent e) {
		owner.scheduleUpdate();
	}

	@Override
	public void ancestorResized(HierarchyEvent e) {
		owner.scheduleUpdate();
	}

	@Override
	public void componentResized(ComponentEvent e) {
		owner.scheduleUpdate();
	}

	@Override
	public void componentMoved(ComponentEvent e) {
		owner.scheduleUpdate();
	}

	@Override
	public void componentShown(ComponentEvent e) {
		owner.scheduleUpdate();
	}

	@Override
	public void componentHidden(ComponentEvent e) {
		owner.scheduleUpdate();
	}
}
