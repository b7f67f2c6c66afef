/*
 * Delayed job that recomputes the tracker's visible rows with visible false.
 */
package jtable.active;

class SlowOffTask implements Runnable {
	final TableVisibilityTracker tracker;
	SlowOffTask(TableVisibilityTracker tracker){
		this.tracker = tracker;
	}
	
	@Override
	public void run() {
		tracker.refreshVisibility(false);
	}
}
