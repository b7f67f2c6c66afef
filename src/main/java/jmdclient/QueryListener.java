package jmdclient;

import feature.mutualfundcomparison.FundQuoteResult;

/**
 * Receives the results of quote queries.
 */
public interface QueryListener {
    void onQuoteResult(FundQuoteResult quote);
}
