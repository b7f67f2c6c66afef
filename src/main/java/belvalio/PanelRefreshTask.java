/*
 * Refreshes the custom panel of a newswire page content, and does nothing when the content has no
 * panel.
 */
package belvalio;

import feature.configure.panels.custom.CustomPanel;

class PanelRefreshTask implements Runnable {
	final NewswirePageContent content;

	PanelRefreshTask(NewswirePageContent content) {
		this.content = content;
	}

	@Override
	public void run() {
		CustomPanel panel = NewswirePageContent.panelOf(content);
		if (panel == null) {
			return;
		}
		panel.refresh();
	}
}
