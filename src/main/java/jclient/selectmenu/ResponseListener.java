package jclient.selectmenu;

import jutils.QueryResponse;

/**
 * Told of the answer to a query for contracts, or of its failure.
 */
public interface ResponseListener {
    void onResponse(QueryResponse response);

    /**
     * @param key the query that failed
     * @param message why it failed
     */
    void onError(Object key, String message);
}
