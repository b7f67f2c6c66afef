package jcolumn;

import jclient.ClientContext;
import jclient.MarketDataContract;

/**
 * The exchange of a row, as the exchange column shows it.
 */
public final class ExchColumn {
	private ExchColumn() {
	}

	/** The exchange of the row's contract; empty when the row has none. */
	public static String getExchange(ClientContext ctx) {
		MarketDataContract contract = ctx == null ? null : ctx.getContract();
		String exchange = contract == null ? null : contract.getExchange();
		return exchange == null ? "" : exchange;
	}
}
