/*
 * Marks the owning route list as hovered on the first mouse move and repaints its view.
 * HoverTracker is notified only when the list's selected index differs from lastIndex, which
 * starts at -1.
 */
package veldaren.table;

import feature.ui.HoverTracker;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class HoverMouseListener extends MouseMotionAdapter {
	
	final RouteListPanel owner;
	
	int lastIndex = -1;

	HoverMouseListener(final RouteListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void mouseMoved(final MouseEvent event) {
		final boolean wasHover = owner.isHovering();
		if (!wasHover){
			owner.setHovering(true);
			owner.getView().repaint();
		}
		
		final int index = owner.getList().getSelectedIndex();
		if (index == lastIndex){
			return;
		}
		lastIndex = index;
		HoverTracker.onHoverChanged();
	}
}
