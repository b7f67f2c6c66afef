/*
 * Task that asks the window's panel host to show a new tabbed panel, which reads its tab models
 * from the window.
 */
package feature.sidecar;

class OpenTabbedPanelTask implements Runnable {
	final ListBaseNamePanel owner;

	OpenTabbedPanelTask(ListBaseNamePanel panel) {
		this.owner = panel;
	}

	@Override
	public void run() {
		this.owner.getSidecarWindow().getPanelHost().showPanel(new TabbedSidePanel(this.owner.getSidecarWindow()));
	}
}
