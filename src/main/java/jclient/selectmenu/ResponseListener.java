package jclient.selectmenu;

import jutils.DesktopController;

/**
 * Told of the answer to a query for contracts, or of its failure.
 */
public interface ResponseListener {
    void onResponse(DesktopController response);

    /**
     * @param key the query that failed
     * @param message why it failed
     */
    void onError(Object key, String message);
}
