package jclient.record;

/**
 * A quote record of a contract as the market data collectors of the spread analyzer apply it to
 * the entries they keep.
 */
public class CollectorQuoteRecord extends QuoteRecord {
}
