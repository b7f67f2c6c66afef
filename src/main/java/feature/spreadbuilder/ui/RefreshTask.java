/*
 * Runnable that refreshes the tab panel of the given spread builder state each time it runs.
 */
package feature.spreadbuilder.ui;

class RefreshTask implements Runnable {
	final feature.spreadbuilder.SpreadBuilderState spreadBuilder;
	final SpreadBuilderWindow host;

	RefreshTask(SpreadBuilderWindow window, feature.spreadbuilder.SpreadBuilderState model) {
		this.host = window;
		this.spreadBuilder = model;
	}

	public void run() {
		spreadBuilder.getTabPanel().refresh();
	}
}
