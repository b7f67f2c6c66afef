package trader.quotedetails;

import trader.common.factory.Contract2;

/**
 * The service behind the quote details panels of the session.
 */
public class QuoteDetails implements Contract2 {
}
