package jclient.record;

/**
 * A record of data that a row model shows, several rows to a record.
 */
public interface DataRecord {
}
