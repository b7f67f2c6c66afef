package jclient.record;

import jclient.PreferenceRecord;

/**
 * Told when the data that a contract's market data holds for a keep-alive preference changes.
 */
public interface ErrorLogPreferenceListener {
    void onRecordChanged(PreferenceRecord record);
}
