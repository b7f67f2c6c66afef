package trader.permticket.embed;

import jalrotor.def.AccountSpec;
import veldaren.plaf.BannerLabel;

/**
 * Writes into the warning banner the account whose state the order should be checked for.
 */
class AccountBannerTask implements Runnable {
	private final OrderEntryPanel panel;

	AccountBannerTask(OrderEntryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		BannerLabel banner = OrderEntryPanel.warningBannerOf(panel);
		if (banner == null) {
			return;
		}
		AccountSpec spec = OrderEntryPanel.contextOf(panel).getOrder().getAccountSpec();
		banner.setText(spec == null ? "" : spec.getAccountId() + " " + ji18n.Language.get("Restricted"));
		banner.revalidate();
	}
}
