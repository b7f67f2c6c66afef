package jclient.record;

/**
 * A source of historical data that a data service hands out, such as the gap-fill manager.
 */
public interface DataProvider {
}
