package feature.mutualfundcomparison;

import jclient.MarketDataContract;

/**
 * The funds of a comparison in order, each with its result as text.
 */
public interface FundList {
	MarketDataContract get(int index);

	boolean isEmpty();

	/** The result of the fund at the index, as shown to the user. */
	String formatAt(int index);
}
