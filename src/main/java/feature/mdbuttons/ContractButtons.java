package feature.mdbuttons;

import java.awt.Component;

import jclient.MarketDataContract;

/**
 * Keeps the market data buttons drawn over a view in step with a contract's data.
 */
public final class ContractButtons {

	private ContractButtons() {
	}

	/**
	 * Redraws the view while the contract's data needs the user to choose how to get it, so its
	 * buttons show.
	 */
	public static void refresh(MarketDataContract contract, Component view) {
		if (MarketDataPrompt.isRequired(contract.getQuote())) {
			view.repaint();
		}
	}
}
