/*
 * Fades a tab's shade back down: in state 0 it stops while the tab is pressed or once colorIndex
 * reaches the selection state, otherwise lowers it by one and reschedules itself with delay 100.
 */
package feature.sidecar;

import obtator.jutils.thread.Scheduler;

class ScrollBackTask
implements Runnable {
	ScrollBackTask(HoverVisibilityListener host) {
		super();
		this.host = host;
	}

	final HoverVisibilityListener host;

	@Override
	public void run() {
		int n = ListBaseSidecarWindow.state;
		int delay = TabPanel.isPressed(host.owner) ? 1 : 0;
		if (n == 0) {
			if (delay != 0) {
				return;
			}
			delay = TabPanel.getColorIndex(host.owner);
		}
		if (n == 0) {
			if (delay <= TabPanel.selectionStateOf(host.owner)) {
				return;
			}
			TabPanel.decrementColorIndex(host.owner);
			delay = 100;
		}
		// Outside state 0 the delay is 1 or 0 from the pressed flag, and it always reschedules.
		Scheduler.schedule(delay, ScrollBackTask.this);
		host.owner.repaint();
	}
}
