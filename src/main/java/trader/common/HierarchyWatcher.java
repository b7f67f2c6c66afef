package trader.common;

import java.awt.Component;
import java.awt.event.ComponentEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

/**
 * Fits the toolbar again when its component is shown or moved to another parent.
 */
class HierarchyWatcher implements HierarchyListener {
	final ToolbarOverflowListener owner;
	final Component component;

	HierarchyWatcher(ToolbarOverflowListener owner, Component component, Object unused) {
		this.owner = owner;
		this.component = component;
	}

	@Override
	public void hierarchyChanged(HierarchyEvent e) {
		if ((e.getChangeFlags() & (HierarchyEvent.SHOWING_CHANGED | HierarchyEvent.PARENT_CHANGED)) != 0 && component.isShowing())
			owner.componentResized(new ComponentEvent(component, ComponentEvent.COMPONENT_RESIZED));
	}
}
