package feature.mainwin;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Tells each listener of the timer the current time text; the text is the event's source.
 */
class StatusTimeNotifier implements Runnable {
	final StatusTimer owner;
	final String statusMsg;

	StatusTimeNotifier(StatusTimer owner, String statusMsg) {
		this.owner = owner;
		this.statusMsg = statusMsg;
	}

	@Override
	public void run() {
		ChangeEvent event = new ChangeEvent(statusMsg);
		for (Object listener : StatusTimer.getListeners(owner)) {
			((ChangeListener) listener).stateChanged(event);
		}
	}
}
