package trader.option.gui;

/**
 * Leaves the combo edit mode when the page's window becomes active again.
 */
class ActivePageCallback implements Runnable {
	final OptionTraderPage page;

	ActivePageCallback(OptionTraderPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.exitComboEdit();
	}
}
