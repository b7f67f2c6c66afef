package trader.permticket.embed;

import jalrotor.AccountStateListener;

/**
 * Shows the warning of the order's account again when the state of the accounts changes.
 */
class AccountListener implements AccountStateListener {
	private final OrderEntryPanel panel;

	AccountListener(OrderEntryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onChange() {
		OrderEntryPanel.doUpdateAccountWarning(panel, OrderEntryPanel.contextOf(panel).getOrder());
	}
}
