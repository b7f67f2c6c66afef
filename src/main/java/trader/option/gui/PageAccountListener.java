package trader.option.gui;

import jalrotor.AccountEvent;
import jalrotor.AccountListener;

/**
 * Shows the page again for the account that is now selected.
 */
class PageAccountListener implements AccountListener {
	final OptionTraderPage page;

	PageAccountListener(OptionTraderPage page) {
		this.page = page;
	}

	@Override
	public void accountChanged(AccountEvent event) {
		OptionTraderPage.accountChanged(page);
	}
}
