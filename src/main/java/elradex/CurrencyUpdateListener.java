package elradex;

import com.ib.jolt.ref.interest.Currency;

import javax.swing.SwingUtilities;

import jclient.AppContext;

import talrenex.RateUpdate;

/**
 * Listener applying currency interest rate updates to account positions
 */
class CurrencyUpdateListener implements CurrencyListener {
	final RiskNavPortfolioAnalysis manager;

	CurrencyUpdateListener(RiskNavPortfolioAnalysis manager) {
		this.manager = manager;
	}

	@Override
	public void onUpdate(RateUpdate item) {
		// Off the event dispatch thread, the update is applied at once.
		if (!SwingUtilities.isEventDispatchThread()) {
			applyUpdate(item);
		} else {
			// On the event dispatch thread the update is posted for later
			AppContext.getInstance().post(new CurrencyUpdateTask(this, item));
		}
	}

	void applyUpdate(RateUpdate item) {
		String account = item.getAccount().getId();
		// An update for an account that is that the portfolio does not hold is dropped.
		AccountPositions accRisk = RiskNavPortfolioAnalysis.portfolioOf(manager).find(account);
		if (accRisk == null)
			return;

		String accId = accRisk.getName();
		Currency c = Currency.valueOf(item.getCurrency());
		Double r = item.getRate();
		// The rate is stored on the account's positions and in the factory under the account name.
		accRisk.setRate(c, r);
		RiskNavPortfolioAnalysis.factoryOf(manager).setRate(accId, c, r);
	}
}
