package jclient;

/**
 * Something that hands out the market data of a contract, such as its price snapshot.
 */
public interface DataSource {
}
