/*
 * Runnable that, when run, passes its stored enabled flag to setEnabled on the handler that
 * VersionManager.getHandler returns for its manager.
 */
package jclient.version;

class VersionEnableTask implements Runnable {
	final boolean enabled;
	final VersionManager owner;

	@Override
	public void run() {
		VersionManager.getHandler(VersionEnableTask.this.owner).setEnabled(VersionEnableTask.this.enabled);
	}

	VersionEnableTask(VersionManager manager, boolean enabledFlag) {
		owner = manager;
		enabled = enabledFlag;
	}
}
