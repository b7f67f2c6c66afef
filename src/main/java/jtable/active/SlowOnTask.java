/*
 * Delayed job that recomputes the tracker's visible rows with visible true.
 */
package jtable.active;

class SlowOnTask implements Runnable {
	final TableVisibilityTracker tracker;
	SlowOnTask(TableVisibilityTracker tracker){
		this.tracker = tracker;
	}
	
	@Override
	public void run() {
		tracker.refreshVisibility(true);
	}
}
