package feature.futtermstruct.model;

import jclient.MarketDataContract;

/**
 * Rules about the instruments of a term structure.
 */
public final class Constraints {
	/** Currencies whose short term interest rate futures are quoted as 100 minus the rate. */
	private static final String MONEY_MARKET_SYMBOLS = ",GE,SR3,ZQ,I,L,FEI,FES,IR,BAX,";

	private Constraints() {
	}

	/** True for money market futures, whose prices are quoted as 100 minus the rate. */
	public static boolean isMoneyMarket(MarketDataContract instrument) {
		return instrument != null && instrument.getSymbol() != null
			&& MONEY_MARKET_SYMBOLS.contains("," + instrument.getSymbol() + ",");
	}
}
