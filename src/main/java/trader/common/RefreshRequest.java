package trader.common;

import java.awt.Component;

import javax.swing.SwingUtilities;

/**
 * A refresh of the charts that waits until its target is on screen, so a hidden window does not
 * load data that nobody sees.
 */
class RefreshRequest implements Runnable {
	final RefreshTask task;
	final Component target;

	RefreshRequest(RefreshTask task, Component target) {
		this.task = task;
		this.target = target;
	}

	/** Refreshes now when the target is showing, or else when it next becomes visible. */
	public void start() {
		if (target == null || target.isShowing()) {
			SwingUtilities.invokeLater(this);
			return;
		}
		target.addHierarchyListener(new java.awt.event.HierarchyListener() {
			@Override
			public void hierarchyChanged(java.awt.event.HierarchyEvent e) {
				if (target.isShowing()) {
					target.removeHierarchyListener(this);
					SwingUtilities.invokeLater(RefreshRequest.this);
				}
			}
		});
	}

	@Override
	public void run() {
		RefreshOwner.getPlotManager(task.owner).refreshAll();
	}
}
