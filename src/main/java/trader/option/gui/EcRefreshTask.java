package trader.option.gui;

/**
 * Shows the page's data again, after its account changed.
 */
class EcRefreshTask implements Runnable {
	final OptionTraderPage page;

	EcRefreshTask(OptionTraderPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.refresh();
	}
}
