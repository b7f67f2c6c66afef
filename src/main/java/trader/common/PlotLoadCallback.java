package trader.common;

/**
 * Is told when a chart has loaded; after the last chart of a reload it runs the completion task.
 */
class PlotLoadCallback implements Runnable {
	final ListLoopTask owner;
	final Runnable callback;

	PlotLoadCallback(ListLoopTask owner, Runnable callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback != null)
			callback.run();
	}
}
