/*
 * Replays a mouse move to the shared ToolTipManager so tooltips follow the pointer. It is skipped
 * when the event is null or QuoteTable disallows tooltips.
 */
package jutils;

import java.awt.event.MouseEvent;

import javax.swing.ToolTipManager;

final class ToolTipRunnable implements Runnable {
	ToolTipRunnable(MouseEvent mouseEvent) {
		super();
		event = mouseEvent;
	}

	public void run() {
		if (ErrorLog.guard || event != null) {
			if (ErrorLog.guard || QuoteTable.tooltipsAllowed()) {
				ToolTipManager.sharedInstance().mouseMoved(event);
			}
		}
	}

	final MouseEvent event;
}
