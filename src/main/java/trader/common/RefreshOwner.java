package trader.common;

import java.awt.Component;

import javax.swing.SwingUtilities;

/**
 * Refreshes the charts of a window: all at once when the health monitor is off, otherwise one
 * request at a time for the window shown in the target component. The completion task runs
 * after the last chart has loaded.
 */
public class RefreshOwner {
	private final PlotManager plotManager;
	private final Component target;
	private final Runnable onComplete;

	public RefreshOwner(PlotManager plotManager, Component target, Runnable onComplete) {
		this.plotManager = plotManager;
		this.target = target;
		this.onComplete = onComplete;
	}

	/** Refreshes the charts on the event thread. */
	public void refresh() {
		SwingUtilities.invokeLater(new RefreshTask(this));
	}

	/** Loads the inactive charts again, one after the other. */
	public void reload() {
		SwingUtilities.invokeLater(new ListLoopTask(this));
	}

	static PlotManager getPlotManager(RefreshOwner owner) {
		return owner.plotManager;
	}

	static Component getTarget(RefreshOwner owner) {
		return owner.target;
	}

	static Runnable getOnComplete(RefreshOwner owner) {
		return owner.onComplete;
	}
}
