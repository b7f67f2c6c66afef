package jclient;

import jclient.record.QuoteRecord;

/**
 * Told of the outcome of a request; a listener overrides the notifications it takes.
 */
public interface ResultListener {
    /** The request succeeded or failed. */
    default void onResult(boolean isSuccess) {
    }

    /** The request delivered a value, with the record it came from. */
    default void onResult(double value, QuoteRecord record) {
    }

    /**
     * @param last true when no more results follow
     */
    default void onFinished(boolean last) {
    }
}
