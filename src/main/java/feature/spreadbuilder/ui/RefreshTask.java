package feature.spreadbuilder.ui;

class RefreshTask implements Runnable {
	final feature.spreadbuilder.SpreadBuilder spreadBuilder;
	final SpreadBuilderWindow host;

	RefreshTask(SpreadBuilderWindow window, feature.spreadbuilder.SpreadBuilder model) {
		this.host = window;
		this.spreadBuilder = model;
	}

	/**
	 * Data is refreshed before layout; both act on the builder panel's grid.
	 */
	public void run() {
		spreadBuilder.getPanel().getGrid().refreshData();
		spreadBuilder.getPanel().getGrid().refreshLayout();
	}
}
