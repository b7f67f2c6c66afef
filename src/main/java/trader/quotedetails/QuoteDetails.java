package trader.quotedetails;

/**
 * The service behind the quote details panels of the session.
 */
public class QuoteDetails {
}
