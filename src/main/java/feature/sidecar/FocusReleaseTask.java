/*
 * Task that clears the focus lock, which ends the hold that the focus restore task put on the name
 * field.
 */
package feature.sidecar;

import veldaren.plaf.FocusLock;

class FocusReleaseTask implements Runnable {
	final FocusRestoreTask owner;

	FocusReleaseTask(FocusRestoreTask task) {
		this.owner = task;
	}

	@Override
	public void run() {
		FocusLock.setLockedComponent(null);
	}
}
