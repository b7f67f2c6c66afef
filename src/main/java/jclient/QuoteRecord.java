package jclient;

/**
 * The market data record of a quote of an option chain.
 */
public class QuoteRecord extends jclient.record.QuoteRecord {
}
