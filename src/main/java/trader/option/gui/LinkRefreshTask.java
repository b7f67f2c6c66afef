package trader.option.gui;

/**
 * Links the page to the other windows of its group, or unlinks it, as the link check box says.
 */
class LinkRefreshTask implements Runnable {
	final OptionTraderPage page;

	LinkRefreshTask(OptionTraderPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.applyLinkState(OptionTraderPage.isLinkSelected(page));
	}
}
