package feature.sidecar;

import javax.swing.FocusManager;

import veldaren.plaf.FocusLock;

import jutils.ErrorLog;

/**
 * Moves the focus to the name text field and keeps it there until released.
 */
class FocusRestoreTask implements Runnable {
	final ListBaseNamePanel owner;

	FocusRestoreTask(ListBaseNamePanel panel) {
		this.owner = panel;
	}

	@Override
	public void run() {
		try {
			// Focus is cleared first so the request below moves it to the name field.
			FocusManager.getCurrentManager()
				.clearGlobalFocusOwner();
			FocusLock.setLockedComponent(ListBaseNamePanel.nameFieldOf(this.owner));
			ListBaseNamePanel.nameFieldOf(this.owner)
				.requestFocus();
		} catch (Exception e) {
			ErrorLog.logError("Unexpected error when locking focus in editor", e);
		} finally {
			// Release is always posted, even after an error, so the focus lock never outlives this
			// event.
			ErrorLog.invokeLater(new FocusReleaseTask(this));
		}
	}
}
