package jutils;

import java.awt.event.MouseEvent;

import javax.swing.ToolTipManager;

/**
 * Whether a table is ready for the mouse event that it carries; when run, a ready state replays
 * the event to the tooltip manager.
 */
public class ReadinessState implements Runnable {
	private final MouseEvent event;
	private final boolean ready;

	public ReadinessState(MouseEvent event, boolean ready) {
		this.event = event;
		this.ready = ready;
	}

	public boolean isReady() {
		return ready;
	}

	public MouseEvent getEvent() {
		return event;
	}

	@Override
	public void run() {
		if (ready && event != null) {
			ToolTipManager.sharedInstance().mouseMoved(event);
		}
	}
}
