package jclient.record;

/**
 * A record of market data that a price book keeps snapshots of.
 */
public interface RecordEntry {
}
