/*
 * Forwards popup menu show and hide events to tasks queued through ErrorLog.runLater. Each task is
 * built with this listener, whose owner field gives it the SidecarMenuPanel. Cancellation is
 * ignored.
 */
package veldaren.sidecar;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import jutils.ErrorLog;

class SidecarPopupMenuListener implements PopupMenuListener {

	final SidecarMenuPanel owner;

	SidecarPopupMenuListener(SidecarMenuPanel panel) {
		this.owner = panel;
	}

	@Override
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		ErrorLog.runLater(new MenuShownTask(this));
	}

	@Override
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		ErrorLog.runLater(new PopupHiddenTask(this));
	}

	@Override
	public void popupMenuCanceled(PopupMenuEvent e) {
	}

}
