/*
 * Combines several per-component trackers into one. It passes null to the base constructor, so the
 * base installs no listeners of its own. It scans every registered component's TrackingStatus and
 * keeps the one with the smallest priority() value, starting from DELAYED. That status drives a
 * single shared task, which then asks each child tracker to recompute the rows of its own table.
 */
package jtable.active;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompositeVisibilityTracker extends TableVisibilityTracker {

	private Map<TrackedComponent, TableVisibilityTracker> trackers = 
			new LinkedHashMap<TrackedComponent, TableVisibilityTracker>();

	
	public CompositeVisibilityTracker() {
		// A null component fails the base checks, so only the four delayed tasks are created.
		super(null);
	}

	public void addTracker(TrackedComponent tt, TableVisibilityTracker vt) {
		trackers.put(tt, vt);
	}

	public void removeTracker(TrackedComponent tt) {
		trackers.remove(tt);
	}

	@Override
	public void refreshStatus(boolean visible) {
		TrackingStatus trStatus = TrackingStatus.DELAYED;
		for(TrackedComponent tt: trackers.keySet()) {
			TrackingStatus next = tt.getTrackingStatus();

			if (next.priority() < trStatus.priority()) {
				trStatus = next;
			}
		}
		// With no registered trackers nothing is scheduled.
		if (trackers.isEmpty()) {
			return;
		}
		// The base tasks hold this composite, so when they fire they call the overriding
		// refreshVisibility below.
		applyStatus(visible, trStatus);
	}

	@Override
	void refreshVisibility(boolean visible) {
		for(Map.Entry<TrackedComponent, TableVisibilityTracker> trackerInfoEntry: trackers.entrySet()) {
			// Each child uses its own rootPaneAttached flag together with the component stored as
			// the key.
			trackerInfoEntry.getValue().refreshTableVisibility(visible, trackerInfoEntry.getKey());
		}
	}
	
	@Override
	public void destroy() {
		super.destroy();
		for(Map.Entry<TrackedComponent, TableVisibilityTracker> trackerInfoEntry: trackers.entrySet()) {
			trackerInfoEntry.getValue().destroy();					
		}		
		trackers.clear();
	}
	
	public void disposeTracker(TrackedComponent tt) {
		// Unlike removeTracker, this also destroys the removed child's tasks and listeners.
		TableVisibilityTracker componentTracker = trackers.remove(tt);
		if (componentTracker != null) {
			componentTracker.destroy();
		}
	}
	
}
