package feature.rss.tabable;

import jfix.ArConidExchangePair;

/**
 * Tab content that shows the news of a set of contracts.
 */
public interface NewsTabable {
	/** The contracts, as conid and exchange. */
	ArConidExchangePair getPairs();
}
