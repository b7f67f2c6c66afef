package trader.common;

import jutils.health.HealthMonitor;

/** Starts a new refresh request, or refreshes the plots directly */
class RefreshTask implements Runnable {
	final RefreshOwner owner;
	RefreshTask(RefreshOwner owner) { this.owner = owner;}

	public void run() {
		// Without health monitoring, the plots are refreshed at once rather than through a
		// request.
		if (!HealthMonitor.isEnabled()) {
			RefreshOwner.getPlotManager(owner).refreshAll();
			return;
		}

		new RefreshRequest(this, RefreshOwner.getTarget(owner)).start();
	}
};
