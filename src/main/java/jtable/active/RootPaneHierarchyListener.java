/*
 * Reacts to hierarchy changes of the tracked table. It records whether the table now has a
 * JRootPane ancestor and requests a refresh with visible false only when that changes. It then
 * moves the shared scroll listener from the old enclosing JScrollPane's vertical scroll model to
 * the new one.
 */
package jtable.active;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

class RootPaneHierarchyListener implements HierarchyListener {
	final TableVisibilityTracker tracker;
	RootPaneHierarchyListener(TableVisibilityTracker tracker){
		this.tracker = tracker;
	}
	
	@Override
	public void hierarchyChanged(HierarchyEvent e) {
		final boolean rootPaneAttached = null != SwingUtilities.getAncestorOfClass(JRootPane.class, tracker.getTable());

		if (rootPaneAttached != tracker.rootPaneAttached) {
			tracker.rootPaneAttached = rootPaneAttached;
			tracker.refreshStatus(false);
		}

		// move the scroll listener to the current enclosing scroll pane
		JScrollPane newScrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass( JScrollPane.class, tracker.getTable());
		if((newScrollPane != tracker.scrollPane) && (tracker.scrollPane != newScrollPane)) {
			// The listener is removed before the field is replaced, so the old scroll pane stops
			// notifying this tracker.
			if (tracker.scrollPane != null) {
				tracker.scrollPane.getVerticalScrollBar().getModel().removeChangeListener(tracker.scrollChangeListener);
			}
			tracker.scrollPane = newScrollPane;
			if (tracker.scrollPane != null) {
				tracker.scrollPane.getVerticalScrollBar().getModel().addChangeListener(tracker.scrollChangeListener);
			}
		}
	}
}
