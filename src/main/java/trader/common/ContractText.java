package trader.common;

import jclient.MarketDataContract;

import jfix.InstrumentDetails;
import jfix.SecurityInfo;

/**
 * Texts of the parts of a contract description: strike, underlying and the contract itself.
 */
public final class ContractText {
	private ContractText() {
	}

	/** The strike of the security as a number, or its text when it is not one. */
	public static String strikeOf(SecurityInfo security) {
		return StrikeFormat.format(security);
	}

	public static String formatStrike(InstrumentDetails type, double strike) {
		if (Double.isNaN(strike) || strike == Double.MAX_VALUE) {
			return "";
		}
		return StrikeFormatter.format(type, strike);
	}

	/**
	 * The underlying of a derivative: its symbol, followed by the pricer code when there is one,
	 * such as "SPX (SPXW)".
	 */
	public static String underlyingOf(InstrumentDetails type, SecurityInfo underlying, String pricerCode) {
		String symbol = underlying == null || underlying.getSymbol() == null ? "" : underlying.getSymbol().trim();
		if (pricerCode != null && !pricerCode.isEmpty() && !pricerCode.equals(symbol)) {
			return symbol.isEmpty() ? pricerCode : symbol + " (" + pricerCode + ")";
		}
		return symbol;
	}

	/** The symbol of the contract followed by its expiry, strike and right. */
	public static String format(MarketDataContract contract) {
		if (MarketDataContract.isEmpty(contract)) {
			return "";
		}
		String details = contract.extendedInfo();
		return details.isEmpty() ? contract.getSymbol() : contract.getSymbol() + " " + details;
	}
}
