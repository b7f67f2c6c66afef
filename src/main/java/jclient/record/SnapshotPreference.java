package jclient.record;

/** Whether a row shows streaming market data or a snapshot of it. */
public enum SnapshotPreference {
    NONE,
    SNAPSHOT
}
