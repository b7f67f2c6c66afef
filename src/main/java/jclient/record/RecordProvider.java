package jclient.record;

/**
 * A source of market data records that a data service hands out, such as the gap-fill manager.
 */
public interface RecordProvider {
}
