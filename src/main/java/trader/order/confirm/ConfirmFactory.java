package trader.order.confirm;

import com.ib.jolt.ref.interest.Currency;

import jclient.MarketDataContract;

/**
 * Helpers of the order confirmation: the currency of a contract and the sign of an order side.
 */
public final class ConfirmFactory {
	/** The FIX code of a buy. */
	private static final char BUY = '1';

	private ConfirmFactory() {
	}

	public static Currency currencyOf(MarketDataContract contract) {
		return new Currency(contract.getCurrency());
	}

	/** 1 for a buy, -1 for a sell. */
	public static int sideMultiplier(char side) {
		return side == BUY ? 1 : -1;
	}
}
