/*
 * Refreshes a panel's model and then its controller. AbstractVolatilityLabPanel.scheduleRefresh
 * queues one of these.
 */
package feature.volatilitylab.base;

class PanelRefreshTask implements  Runnable {
	final AbstractVolatilityLabPanel panel;

	PanelRefreshTask(AbstractVolatilityLabPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void run() {
			AbstractVolatilityLabPanel.modelOf(panel).refresh();
			AbstractVolatilityLabPanel.controllerOf(panel).refresh();
	}
}
